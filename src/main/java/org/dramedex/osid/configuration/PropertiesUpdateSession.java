/*
 * Opens an editing session tied to one configuration id. The Configuration is looked up once, in
 * the constructor, while every property edit goes to the Dummy singleton rather than to that
 * Configuration object.
 */
package org.dramedex.osid.configuration;

import org.dramedex.utils.Dummy;
import org.garnerio.configuration.ConfigurationException;
import org.garnerio.shared.Id;

public class PropertiesUpdateSession implements
		org.garnerio.configuration.PropertiesUpdateSession {

	private static final long serialVersionUID = 1L;

	private Configuration configuration;

	public PropertiesUpdateSession(Id configurationId)
			throws org.garnerio.configuration.ConfigurationException {

		// A new ConfigurationAdminInput reloads the configurations listed in the configuration
		// file, so only those ids are found; an unknown id leaves configuration null.
		ConfigurationAdminInput configurationAdminInput = new ConfigurationAdminInput();

		this.configuration = configurationAdminInput.getConfiguration(configurationId);

	}

	public Configuration getConfiguration()
			throws ConfigurationException {
		return this.configuration;
	}

	public void addProperty(String key, String value, int type)
			throws ConfigurationException {
		Dummy.getInstance().addProperty(key, value, type);
	}
	
	public void updateProperty(String key, String value)
	throws ConfigurationException {
		// Updates are written under the instance property type, the same type that
		// Configuration.getInstanceProperties reads.
		Dummy.getInstance().addProperty(key, value, Dummy.INSTANCE_PROPERTY);
	}

	public void deleteProperty(String key) throws ConfigurationException {
        Dummy.getInstance().delPropertyType(Dummy.INSTANCE_PROPERTY, key);
	}

	public void clearProperties() throws ConfigurationException {
	    Dummy.getInstance().clearProperties();
	}

}
