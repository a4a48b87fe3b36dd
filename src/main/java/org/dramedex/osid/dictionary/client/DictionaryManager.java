/*
 * Manages dictionaries kept in the shared Dummy store. createDictionary builds one under a new id,
 * getDictionary finds one by id string or registers a placeholder, deleteDictionary removes by id
 * and getDictionaries returns the store's iterator. These operations first read the
 * "dictionary_exception" property and fail when it is "true", so tests can force the error paths.
 * The context and configuration are only stored and returned; no dictionary method reads them.
 */
package org.dramedex.osid.dictionary.client;

import java.util.Properties;

import org.dramedex.components.IdComponent;
import org.dramedex.osid.id.Id;
import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Dummy;
import org.garnerio.OsidContext;
import org.garnerio.dictionary.DictionaryException;
import org.garnerio.dictionary.DictionaryIterator;
import org.garnerio.shared.SharedException;

public class DictionaryManager implements org.garnerio.dictionary.DictionaryManager {

    private static final long serialVersionUID = 1L;
    DictionaryIterator dictionaryIterator = null;
    Properties configuration = null;
        OsidContext context = null;
        
    /**
     * Any Exception from the flag check is caught in this constructor, so a "true" flag does not
     * stop construction.
     */
    public DictionaryManager() {
        ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
        try {
            if (configurationProperties.getPropertyValue("dictionary_exception").equals("true")) {
                throw new DictionaryException("Operation failed ");
            }
        } catch (DictionaryException e) {
            
        } catch (SharedException e) {
            
        } catch (Exception e) {
            
        }
    }
    
    public org.garnerio.dictionary.Dictionary createDictionary(
                     String displayName,
                     String description,
                     java.io.Serializable domain)
            {
                // Any Exception, including the forced one and any failure making the id, makes
                // this return null instead of throwing, so callers must check for null. The id
                // comes from a new IdComponent, and the dictionary is added to the Dummy store
                // before it is returned.
                IdComponent myIdComponent = null;
                Id myId = null;
                try {
                    if (ConfigurationProperties.getInstance().getPropertyValue("dictionary_exception").equals("true")) {
                        throw new DictionaryException("Configuration error");
                    }
                    myIdComponent = new IdComponent(null);
                    myId = (Id) myIdComponent.createId();
                    org.dramedex.osid.dictionary.Dictionary dictionary = new org.dramedex.osid.dictionary.Dictionary(myId,
                            displayName, description, domain);
                    Dummy.getInstance().addDictionary(dictionary);
                    return dictionary;
                } catch (SharedException e) {
                    return null;
                } catch (Exception e) {
                    return null;
                }
            }
    
    public  void deleteDictionary(
                     org.garnerio.shared.Id dictionaryId)
                     throws DictionaryException {
        // Calling getDictionary first makes a forced failure abort before anything is removed; for
        // an unknown id it also registers a placeholder, which the next line then removes.
        getDictionary(dictionaryId);
        Dummy.getInstance().remove(dictionaryId);
    }
    
    public  org.garnerio.dictionary.Dictionary getDictionary(
                       org.garnerio.shared.Id dictionaryId)
                       throws DictionaryException {
        ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
        try {
            if (configurationProperties.getPropertyValue("dictionary_exception").equals("true")) {
                throw new DictionaryException("Operation failed ");
            }
            org.dramedex.osid.dictionary.Dictionary dic = null;
            // Linear scan comparing id strings, so distinct Id objects with the same string match;
            // a store element of another Dictionary class fails the cast and is rewrapped below.
            DictionaryIterator iter = Dummy.getInstance().Dictionaries();
            while (iter.hasNextDictionary()) {
                org.dramedex.osid.dictionary.Dictionary element=(org.dramedex.osid.dictionary.Dictionary)iter.nextDictionary();
                if (element.getId().getIdString().equals(dictionaryId.getIdString())) {
                    dic = element;
                    break;
                }
            }
            // An unknown id is not an error: a dictionary named "name" with description
            // "description" and domain "domain" is registered under the given id and returned.
            if ( dic != null) return dic;
            //Not Found Try to create
            org.dramedex.osid.dictionary.Dictionary dictionary = new org.dramedex.osid.dictionary.Dictionary(dictionaryId,
                    "name", "description", "domain");
            Dummy.getInstance().addDictionary(dictionary);
            return dictionary;
        } catch (Throwable th) {
            throw new DictionaryException("Operation failed ");
        }
    }
    
    public  org.garnerio.dictionary.DictionaryIterator getDictionaries()
                          throws DictionaryException {
        // Same flag check and rewrapping as getDictionary; the iterator comes straight from the
        // Dummy store.
        try {
            ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
            if (configurationProperties.getPropertyValue("dictionary_exception").equals("true")) {
                throw new DictionaryException("Operation failed ");
            }
            return Dummy.getInstance().Dictionaries();
        } catch (Throwable th) {
            throw new DictionaryException("Operation failed ");
        }
    }
    
    public  org.garnerio.OsidContext getOsidContext()
                                    throws org.garnerio.OsidException {
                        return context;
    }
    public  void assignOsidContext(org.garnerio.OsidContext context)
                                                   throws org.garnerio.OsidException {
                this.context = context;
    }
    public  void assignConfiguration(java.util.Properties configuration)
                                                         throws org.garnerio.OsidException {
                this.configuration = configuration;
    }
    public  void osidVersion_2_0()
                            throws org.garnerio.OsidException {
    }
}
