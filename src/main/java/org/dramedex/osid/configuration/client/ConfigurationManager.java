/*
 * Facade that hands out configuration sessions and holds the caller's OSID context and
 * configuration properties. The constructor builds one ConfigurationAdminInput, and every
 * getConfigurationAdminInputSession call returns it. Each getPropertiesUpdateSession call builds a
 * new session that loads its own ConfigurationAdminInput, so configurations created or deleted
 * through the admin session are not seen when an update session looks up its id.
 */
package org.dramedex.osid.configuration.client;

import java.util.Properties;

import org.dramedex.osid.configuration.ConfigurationAdminInput;
import org.dramedex.osid.configuration.PropertiesUpdateSession;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.configuration.ConfigurationException;
import org.garnerio.shared.Id;

/**
 * 
 * Implementation of the Configuration Manager Facade interface.
 * 
 * 
 *
 */
public class ConfigurationManager implements
		org.garnerio.configuration.ConfigurationManager {

    private static final long serialVersionUID = 1L;

    Properties configuration = null;

    OsidContext context = null;

    ConfigurationAdminInput configurationAdminInput = null;

    PropertiesUpdateSession propertiesUpdateSession = null;

    public ConfigurationManager() {
	// Any failure while loading is logged inside ConfigurationAdminInput, so this constructor does
	// not throw.
	configurationAdminInput = new ConfigurationAdminInput();
    }

    public ConfigurationAdminInput getConfigurationAdminInputSession()
	    throws ConfigurationException {
	return configurationAdminInput;
    }

    public PropertiesUpdateSession getPropertiesUpdateSession(Id configurationId)
            throws ConfigurationException {
	// Each call opens a session on the configuration it names.
	propertiesUpdateSession = new PropertiesUpdateSession(configurationId);
	// The field keeps only the latest session; earlier sessions stay usable by whoever holds them.
	return propertiesUpdateSession;
    }

    public OsidContext getOsidContext() throws OsidException {
	return this.context;
    }

    public void assignOsidContext(OsidContext context) throws OsidException {
	this.context = context;
    }

    public void assignConfiguration(Properties configuration)
            throws OsidException {
	this.configuration = configuration;

    }

    public void osidVersion_2_0() throws OsidException {
    }

}
