/*
 * Hands out Id objects through the shared Dummy store. createId copies a string generated by Dummy
 * into a new Id, while getId maps configured names to configured id strings and falls back to a
 * generated id for unknown names. The context and configuration are only stored and returned.
 */
package org.dramedex.osid.id.client;

import java.util.Properties;

import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Dummy;
import org.garnerio.OsidContext;
import org.garnerio.id.IdException;
import org.garnerio.shared.SharedException;

public class IdManager implements org.garnerio.id.IdManager {

    private static final long serialVersionUID = 1L;
    /**
     * Set by createId only and reused for its error logging; getId calls
     * ConfigurationProperties.getInstance() directly.
     */
    ConfigurationProperties configurationProperties = null;
    Properties configuration = null;
    OsidContext context = null;
    
    /**
     * Here the "ids_exception" flag is only logged and an id is still made. The id string is the
     * one Dummy.getId() generates.
     */
    public org.garnerio.shared.Id createId()
    throws IdException {
        configurationProperties = ConfigurationProperties.getInstance();
        try {
            if (configurationProperties.getPropertyValue("ids_exception").equals("true")) {
                throw new IdException("Operation failed ");
            }
        } catch (Exception e) {
            configurationProperties.logError(e);
        }
        try {
            // Failures copying the generated string are logged and surface as an IdException,
            // unlike the flag check above.
            org.dramedex.osid.id.Id id = new org.dramedex.osid.id.Id();
            id.setIdString(Dummy.getInstance().getId().getIdString());
            return id;
        } catch (Throwable e) {
            configurationProperties.logError(e);
            throw new IdException("Operation failed ");
        }
    }

    /**
     * Looks up an <code>Id</code> by name. On first use the ids configured in
     * "ids_idList" are registered under the names from "ids_idName"; an
     * unknown name yields a new id.
     */
    public org.garnerio.shared.Id getId(String idString)
    throws IdException {
        org.dramedex.osid.id.Id id = null;
        try{
            if (ConfigurationProperties.getInstance().getPropertyValue("ids_exception").equals("true")) {
                throw new IdException("Test IdException");
            }
            // The lists are paired by position and need at least as many ids as names: with
            // "ids_idList" = "10,20" and "ids_idName" = "first,second", name "second" maps to an
            // Id whose string is "20"; a shorter id list ends in an index error, converted below.
            String[] ids = ConfigurationProperties.getInstance().getPropertyValue("ids_idList").split(",");
            String[] names = ConfigurationProperties.getInstance().getPropertyValue("ids_idName").split(",");
            // Seeding runs only while the first configured name is absent, so later calls skip it
            // even if other names are missing.
            if (Dummy.getInstance().getId(names[0]) == null){
                for (int i=0; i < names.length; i++) {
                    id = new org.dramedex.osid.id.Id();
                    try {
                        id.setIdString(ids[i]);
                    } catch (SharedException e) {
                        throw new IdException("Unknown Id ");
                    }
                    Dummy.getInstance().putId(names[i], id);
                }
            }
            org.garnerio.shared.Id theId = null;
            theId = Dummy.getInstance().getId(idString);
            if (theId != null) {
                return theId;
            }
            //Not Found Try to create
            id = new org.dramedex.osid.id.Id();
            try {
                // An unknown name gets Dummy's generated id, which is not stored under idString
                // here.
                return Dummy.getInstance().getId();
            } catch (SharedException e) {
                throw new IdException("Operation failed ");
            }
            
        } catch (SharedException e) {
            throw new IdException("GetId Exception");
        }catch(Exception e){
            throw new IdException("GetId Exception");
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
