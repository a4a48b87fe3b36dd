/*
 * Holds one named dictionary of tag-to-value entries. It fills them at construction from the
 * configuration file, and afterwards entries are added, removed and read in memory only. Entries
 * loaded from the file are Strings, but addEntry accepts any Serializable value.
 */
package org.dramedex.osid.dictionary;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.dramedex.utils.ConfigurationProperties;
import org.garnerio.dictionary.DictionaryException;
import org.garnerio.shared.Id;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.StringIterator;

public class Dictionary implements org.garnerio.dictionary.Dictionary {

    private static final long serialVersionUID = 1L;

    private static ConfigurationProperties configurationProperties;

    private Id id;

    private String description;

    private String name;

    private Serializable domain;

    private Hashtable<String, Serializable> entries = new Hashtable<String, Serializable>();

    public Dictionary(Id id, String name, String description, Serializable domain) throws DictionaryException {
	this.id = id;
	this.name = name;
	this.description = description;
	this.domain = domain;
	// Runs last because loadEntries builds its property names from the id.
	loadEntries();
    }

    public void updateDisplayName(String displayName) throws DictionaryException {
	name = displayName;
    }

    public void updateDescription(String description) throws DictionaryException {
	this.description = description;
    }

    public String getDisplayName() throws DictionaryException {
	return name;
    }

    public String getDescription() throws DictionaryException {
	return description;
    }

    public Id getId() throws DictionaryException {
	return id;
    }

    public Serializable getDomain() throws DictionaryException {
	return domain;
    }

    public void addEntry(String tag, Serializable value) throws DictionaryException {
	entries.put(tag, value);
    }

    public void removeEntry(String tag) throws DictionaryException {
	entries.remove(tag);
    }

    public Serializable getEntry(String tag) throws DictionaryException {
	// An absent tag is treated as an error here rather than returning null.
	if (!entries.containsKey(tag)) {
	    throw new DictionaryException("Dictionary:getEntry not a valid entry");
	}
	return entries.get(tag);
    }

    public StringIterator getTags() throws DictionaryException {
	try {
	    // Tags are copied into a new Vector, so later adds or removes do not change the returned
	    // iterator; the order follows the Hashtable and is not defined.
	    Vector<String> v = new Vector<String>();
	    for (Enumeration<String> e = entries.keys(); e.hasMoreElements();) {
		v.add(e.nextElement());
	    }
	    return new org.dramedex.osid.shared.StringIterator(v);
	} catch (Throwable th) {
	    throw new DictionaryException("Operation failed ");
	}
    }

    private void loadEntries() {
	try {
	    configurationProperties = ConfigurationProperties.getInstance();

	    String idstring = id.getIdString();

	    // Si el identificador no figura en la lista de diccionarios no se cargan entradas

	    String[] dictionary_ids = (configurationProperties.getPropertyValue("dictionary_ids")).split(",");

	    int i = 0;

	    // Linear search for an exact match. Ids are not trimmed, so with a list such as "a, b"
	    // only " b" matches the second id.
	    for (; i < dictionary_ids.length && (!(dictionary_ids[i]).equals(idstring)); i++)
		;
	    if (i >= dictionary_ids.length) {
		return;
	    }

	    String claus = configurationProperties.getPropertyValue("dictionary_" + idstring + "_keys");

	    if (claus != null) {
		// For id d1 with dictionary_d1_keys = "x,y", this reads dictionary_d1_x and
		// dictionary_d1_y and stores their values under x and y.
		String[] keys = (configurationProperties.getPropertyValue("dictionary_" + idstring + "_keys")).split(",");
		String key = null;
		String value = null;
		for (i = 0; i < keys.length; i++) {
		    key = keys[i];
		    value = configurationProperties.getPropertyValue("dictionary_" + idstring + "_" + key);

		    // Hashtable rejects a null value, so a key with no property of its own throws
		    // NullPointerException. That exception is logged below and stops loading the remaining
		    // keys, while keys already stored are kept.
		    entries.put(key, value);
		}
	    }
	} catch (SharedException e) {
	    configurationProperties.logError(e);
	} catch (Exception oex) {
	    configurationProperties.logError(oex);
	}
    }

}
