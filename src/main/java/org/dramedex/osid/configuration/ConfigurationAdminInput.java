package org.dramedex.osid.configuration;

import java.util.Hashtable;
import java.util.Vector;

import org.dramedex.utils.ConfigurationProperties;
import org.garnerio.configuration.ConfigurationException;
import org.garnerio.shared.Id;
import org.garnerio.shared.SharedException;

/**
 * 
 * Implementación para la interfaz ConfigurationAdminInput
 * 
 *
 */
public class ConfigurationAdminInput implements org.garnerio.configuration.ConfigurationAdminInput {

    private static final long serialVersionUID = 1L;

    /**
     * Entries are keyed by the Id string. Hashtable rejects null keys and values, so an Id whose
     * string is null fails with a NullPointerException.
     */
    Hashtable<String, Configuration> htConfiguration = new Hashtable<String, Configuration>();

    ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();

    public ConfigurationAdminInput() {

        // Se cargan las configuraciones definidas en el fichero de configuración
        crearConfigurations();
    }

    /**
	 *
	 * Se obtiene la Configuration con el Identificador especificado,
	 *
	 * @param configurationId el identificador de Configuration
	 * @return la Configuration, o null si no existe
	 * @throws ConfigurationException si no se puede obtener el identificador
	 */

    public Configuration getConfiguration(Id configurationId) throws ConfigurationException {
	try {
	    // A missing key returns null here; it is not thrown as a ConfigurationException.
	    return htConfiguration.get(configurationId.getIdString());
	} catch (SharedException se) {
	    throw new ConfigurationException("Operation failed ");
	}
    }
    
    /**
	 *
	 * Se borra la configuración con el Id.
	 * @param configurationId la configuración Id
	 * @throws ConfigurationException si no se puede obtener el identificador
	 */
    public void deleteConfiguration(Id configurationId) throws ConfigurationException {

	try {
	    htConfiguration.remove(configurationId.getIdString());

	    return;
	} catch (SharedException se) {
	    throw new ConfigurationException("Operation failed ");
	}
    }
    
    /**
	 *
	 * No implementado.
	 * @param configurationId La configuración Id
	 */
    public void updateConfiguration(Id configurationId) throws ConfigurationException {
		ConfigurationProperties.getInstance().notImplemented("ConfigurationAdmin.updateConfiguration not implemented");
    }

    /**
	 *
	 * Se obtiene un iterador para recorrer todas las Configuration.
	 * @return un iterador de Configuration
	 * @throws ConfigurationException
	 *                ConfigurationException sucede si la Configuration de la iteración no puede ser obtenida
	 */

    public ConfigurationIterator getConfigurations() throws ConfigurationException {
	// The values are copied into a new Vector, so later creates or deletes do not change an
	// iterator already handed out. The order is whatever the Hashtable yields, so it is
	// unspecified.
	return new org.dramedex.osid.configuration.ConfigurationIterator(new Vector<Configuration>(htConfiguration.values()));
    }

    /**
     * Loads one configuration per id in the comma-separated "configuration_property_ids" list. For
     * example, "a,b" reads configuration_a_name, configuration_a_description, configuration_b_name
     * and configuration_b_description. Spaces around commas stay part of the id.
     */
    private void crearConfigurations() {
	org.dramedex.osid.id.Id configurationId = null;

	try {
	    // Se obtienen los identificadores de las configuraciones del
	    // fichero de configuración
	    String[] confIds = (configurationProperties.getPropertyValue("configuration_property_ids")).split(",");
	    if (confIds != null && confIds.length > 0) {
		String id = null;
		String name = null;
		String description = null;

		for (int i = 0; i < confIds.length; i++) {

		    id = confIds[i];
		    name = "configuration_" + confIds[i] + "_name";
		    description = "configuration_" + confIds[i] + "_description";

		    configurationId = new org.dramedex.osid.id.Id();
		    configurationId.setIdString(id);
		    createConfiguration(configurationId, configurationProperties.getPropertyValue(name), configurationProperties
			    .getPropertyValue(description), new Properties(null));

		}
	    }
	} catch (Throwable ex) {
	    // Any failure stops loading the remaining ids and is logged, so the constructor never
	    // throws. Configurations created before the failure are kept.
	    configurationProperties.logError(ex);
	}
    }

    public void createConfiguration(Id configurationId, String name, String description, org.garnerio.shared.Properties properties) throws ConfigurationException {
	try {
	    // The app and instance property sets always start empty, with a null type.
	    Configuration configuration = new Configuration(configurationId, name, description, properties, new org.dramedex.osid.configuration.Properties(null), new org.dramedex.osid.configuration.Properties(null));
	    // An existing configuration with the same id string is replaced.
	    htConfiguration.put(configuration.getId().getIdString(), configuration);
	} catch (SharedException se) {
	    throw new ConfigurationException("Operation failed ");
	}
    }
}
