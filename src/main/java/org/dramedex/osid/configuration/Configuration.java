package org.dramedex.osid.configuration;

import org.dramedex.utils.Dummy;
import org.garnerio.shared.Id;

/**
 * 
 * Implementación para la interfaz Configuration
 * 
 *
 */
public class Configuration implements org.garnerio.configuration.Configuration {

    private static final long serialVersionUID = 1L;

    Id id;

    String name;

    String description;

    org.garnerio.shared.Properties properties;

    org.garnerio.shared.Properties appProperties;

    org.garnerio.shared.Properties instanceProperties;

    Configuration(Id id, String name, String description, org.garnerio.shared.Properties properties, org.garnerio.shared.Properties appProperties, org.garnerio.shared.Properties instanceProperties) {
	this.id = id;
	this.name = name;
	this.description = description;
	this.properties = properties;
	this.appProperties = appProperties;
	this.instanceProperties = instanceProperties;
    }
    
    /**
	 *
	 * Se obtiene la descripción de una configuración.
	 * @return la descripción de la configuración
	 */

    public String getDescription() {
        return description;
    }

    /**
	 *
	 * Se obtiene el identificador de configuración.
	 * @return la configuración Id
	 */

    public Id getId() {
        return id;
    }

    /**
	 *
	 * Se obtiene el display name de la configuración.
	 * @return el display name
	 */

    public String getName() {
        return name;
    }

    /**
	 *
	 * Se recuperan las propiedades de una configuración.
	 * @return las propiedades de configuración
	 */

    public org.garnerio.shared.Properties getProperties() {
	// The result depends only on Dummy.MAIN_PROPERTY. It ignores the properties given to the
	// constructor or to setProperties, so every Configuration returns the same lookup.
	return Dummy.getInstance().getProperties(Dummy.MAIN_PROPERTY);
    }
    
    public org.garnerio.shared.Properties getAppProperties() {
        // Like getProperties, this reads Dummy under APP_PROPERTY and ignores the appProperties
        // field.
        return Dummy.getInstance().getProperties(Dummy.APP_PROPERTY);
    }
    
    public org.garnerio.shared.Properties getInstanceProperties() {
        // This reads Dummy under INSTANCE_PROPERTY and ignores the instanceProperties field.
        return Dummy.getInstance().getProperties(Dummy.INSTANCE_PROPERTY);
    }

    /**
	 *
	 * Se establece la descripción de una configuración
	 * @param description la descripción de la configuración
	 */

    public void setDescription(String description) {
        this.description = description;
    }

    /**
	 *
	 * Se establece el identificador de la configuración
	 * @param id el configuración Id
	 */

    public void setId(Id id) {
        this.id = id;
    }

    /**
	 *
	 * Se establece el display name de la configuración
	 * @param name el display name
	 */

    public void setName(String name) {
        this.name = name;
    }

    /**
	 *
	 * Se establecen las propiedades de configuración para dicha configuración de
	 * key/objects pairs.
	 * @param properties las propiedades de configuración
	 */

    public void setProperties(Properties properties) {
        // This only replaces the stored field, which getProperties never reads.
        this.properties = properties;
    }

}
