package org.dramedex.utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * <p>Title: ConfigurationProperties</p>
 * <p>Description: Singleton that holds the content of the properties (databases
 * drivers, etc..)</p>
 */

public class ConfigurationProperties {

    /**
     * Read by the constructor, so any change must happen before the first getInstance call.
     */
    public static String CONFIG_PATH = "/test/config/";
    public static String CONFIG_EXTENSION = ".properties";
    private static ConfigurationProperties m_ConfigurationProperties;
    private ExtLogger logger = new ExtLogger();
    private Properties props = new Properties();

    /**
    * @return instance of properties
    */
    public static synchronized ConfigurationProperties getInstance() {
        if (m_ConfigurationProperties == null) {
            m_ConfigurationProperties = new ConfigurationProperties();
        }
        return m_ConfigurationProperties;
    }

    /**
    * Get configuration.bin and load in the Properties variable
    * that belong to ConfigurationProperties
    */
    private ConfigurationProperties() {
        // The leading slash makes this an absolute classpath resource path, not a filesystem
        // path. A missing resource is logged as FileNotFoundException.
        try (InputStream is = openResource("configuration.bin")) {
            props.load(is);
        } catch (FileNotFoundException e) {
        	// FileNotFoundException has to be caught before IOException because it is a subclass
        	// of it.
        	logger.error(e);
        } catch (IOException e) {
        	logger.error(e);
        }
    }

    /**
     * Opens fileName under CONFIG_PATH on the classpath; a missing resource throws
     * FileNotFoundException.
     */
    private InputStream openResource(String fileName) throws FileNotFoundException {
        InputStream is = getClass().getResourceAsStream(CONFIG_PATH+fileName);
        if (is == null) throw new FileNotFoundException(CONFIG_PATH+fileName);
        return is;
    }

    public void logFatal(Object o){
	    logger.fatal(o);
    }

    public void logError(Object o){
	    logger.error(o);
    }

	public void notImplemented(String message) throws NotImplementedException {
	    throw new NotImplementedException(message);
	}

    public void logWarn(Object o){
	    logger.warn(o);
    }

    public void logInfo(Object o){
	    logger.info(o);
    }

    public void logDebug(Object o){
	    logger.debug(o);
    }

    public void logTrace(Object o){
	    logger.trace(o);
    }




/**
 * Get the value associated with the key key
 * @param key
 * @return java.lang.String
 */
public synchronized String getPropertyValue(String key) throws Exception {
    if (key == null){
    	throw new Exception(key);
    }
    return props.getProperty(key);
}

   /**
    * adds or updates the system page's properties
    * @param fileName
    */
   public synchronized void setUpdatePropertiesFile(String fileName) {
      // Values from fileName override equal keys already loaded. Keys missing from the file keep
      // their current values.
      Properties prop = new Properties();
      // fileName is resolved under CONFIG_PATH on the classpath.
      try (InputStream is = openResource(fileName)) {
      prop.load(is);
      updateProperties(prop,props);
      }catch (FileNotFoundException e) {
        logError(e);
      } catch (IOException e) {
        logError(e);
      }

   }


/**
 * Adds or modifies the property list properties. If the key already exists in this property list, its corresponding value is replaced by the specified value.
 * @param sourceProp
 * @param destProp
 */
private synchronized void updateProperties(Properties sourceProp, Properties destProp) {
    // propertyNames also returns keys that come from defaults in sourceProp.
    for (Enumeration<?> names = sourceProp.propertyNames(); names.hasMoreElements();) {
        String propertyName = (String) names.nextElement();
        destProp.put(propertyName, sourceProp.getProperty(propertyName));
    }
}



/**
 * clear all properties and reset everything
 */
public synchronized void clearProperties() {
	// Drops every merged file. Only configuration.bin is loaded again.
	props.clear();
    props = null;
    // A caller still holding the old object from getProperties keeps the cleared instance, not
    // this new one.
    props = new Properties();
    try (InputStream is = openResource("configuration.bin")) {
        props.load(is);
    } catch (FileNotFoundException e) {
    	logger.error(e);
    } catch (IOException e) {
    	logger.error(e);
    }

}

/**
 * Returns the live object, not a copy.
 */
public Properties getProperties(){
	return props;
 }


}
