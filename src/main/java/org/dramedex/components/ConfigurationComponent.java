package org.dramedex.components;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Context;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.OsidLoader;
import org.garnerio.dictionary.Dictionary;
import org.garnerio.dictionary.DictionaryException;
import org.garnerio.dictionary.DictionaryManager;
import org.garnerio.shared.Id;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.StringIterator;

/**
 * This class provides the general component as to access
 * the configuration managers.
 */
public class ConfigurationComponent {

  /** The static final INSTANCE_PROPERTY object for represent the instance. */
  public static final String INSTANCE_PROPERTY = "instance_properties";
 
  /** The static final APP_PROPERTY object for repesent the application. */
  public static final String APP_PROPERTY = "app_properties";


  /** The DictionaryManager object for instantiate DictionaryManager methods. */
  private DictionaryManager dictionaryManager = null;

  /** The Dictionary object for instantiate Dictionary app_precperties
   * for instantiate methods.
   */
  protected Dictionary appConfig = null;

  /** The Dictionary object for instantiate instances
   * properties for instantiate methods.
   */
  private Dictionary instanceConfig = null;


  /**
   * Logger.
   */
  private Logger logger = Logger.getLogger(ConfigurationComponent.class);
  /**
   * Must be set before initialize, which reads it.
   */
  private HttpServletRequest request = null;

  /**
   * The IdComponent object for access the 
   * IdComponent object methods.
   */
  private IdComponent idC = null;

  /**
   * Constructs the ConfigurationComponent object.
   */
  public ConfigurationComponent(HttpServletRequest request) throws DictionaryException {
	this.request=request;
    // idC is created before initialize because getLocale needs it to turn dictionary names into
    // Ids.
    idC = new IdComponent(request);
    initialize();
    try {
      // App properties are fetched first; getProperty consults them before instance properties.
      appConfig = getLocale(APP_PROPERTY);
      instanceConfig = getLocale(INSTANCE_PROPERTY);
    }catch (DictionaryException e) {
      throw new DictionaryException("Operation failed ");
    }
  }

  /**
   * Initialize the ConfigurationComponent instance.
   */
  private void initialize() throws DictionaryException {
    try {
      Properties configuration = new Properties();
      OsidContext osidContext = new OsidContext();
      Context context = new Context();
      context.setRequest(request);
      osidContext.assignContext("context", context);
      String nameImplementation = ConfigurationProperties
          .getInstance().getPropertyValue(
              "dictionary_implementation");
      dictionaryManager = (DictionaryManager) OsidLoader
          .getManager("org.garnerio.dictionary.DictionaryManager",
              nameImplementation, osidContext, configuration);

    }catch (OsidException e1) {
      // Logs, then fails the construction or the lookup.
      logger.error(e1);
      throw new DictionaryException(DictionaryException.OPERATION_FAILED);
    }catch (Exception e) {
      logger.error(e);
      throw new DictionaryException(DictionaryException.OPERATION_FAILED);
    }
  }

  /**
   * Get the dictionary with the given name.
   * @param name Name of the dictionary.
   * @return The Dictionary.
   * @throws DictionaryException
   */
  protected Dictionary getLocale(String name) throws DictionaryException {
    // Reloads the manager on every call, so each dictionary lookup goes through OsidLoader again.
    initialize();
    try {
    	// The dictionary name, for example "app_properties", serves as the Id string.
    	Id id = idC.getId(name);
      return dictionaryManager.getDictionary(id);
    }catch (SharedException e) {
      throw new DictionaryException("Operation failed ");
    }
  }

  /**
   * Get the property by the Tag name.
   * @param tag name of property key.
   * @return The value of the specified property.
   */

  public String getProperty(String tag) {
    // App properties take precedence: the instance dictionary is consulted only when the app
    // lookup gives null or throws.
    String value = null;
    try {
      value = (String) appConfig.getEntry(tag);
    }catch (DictionaryException e) {
    }
    if (value == null) {
      try {
        value = (String) instanceConfig.getEntry(tag);
      }catch (DictionaryException e) {
      }
    }
    // Null when neither lookup yields a value.
    return value;
  }

  /**
   * Get the value of the Dictionary app_properties.
   * @return The returned value for the dictionary app_properties is a list
   * of all the app properties for the application.
   * @throws DictionaryException
   */
  public StringIterator getAppProperties() throws DictionaryException {
    return appConfig.getTags();
  }

  /**
   * Get the value for the dictionary instance_properties.
   * @return The returned value for the dictionary instance_properties is a list
   * of all the instance properties.
   * @throws DictionaryException
   */
  public StringIterator getInstanceProperties() throws DictionaryException {
    return instanceConfig.getTags();
  }
}
