package org.dramedex.components;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.osid.dictionary.Dictionary;
import org.garnerio.dictionary.DictionaryException;

/**
 * This class provides the administration component for the
 * configuration manager.
 */
public class ConfigurationAdminComponent extends ConfigurationComponent {

  /**
   * Create a new instance of the tool bean.
   * @throws DictionaryException an exception.
   */
  public ConfigurationAdminComponent(HttpServletRequest request) throws DictionaryException {
	  // The parent loads both dictionaries; a failure there propagates as DictionaryException.
	  super(request);
  }

  /**
   * Add an entry for the specified key to the specified 
   * dictionary to be used under the given type. The property is 
   * a key/value pair, which is added to an active dictionary.
   *
   * @param name the name of the property.
   * @param value the value of the property.
   * @param type the type of property.
   * @throws DictionaryException
   */
  public void addProperty(String name, String value, String type)
      throws DictionaryException {

    // A type other than APP_PROPERTY or INSTANCE_PROPERTY adds nothing and raises no error; a null
    // type throws NullPointerException.
    if (type.equals(APP_PROPERTY)) {

      Dictionary dictionary = (Dictionary) super.getLocale(APP_PROPERTY);
      dictionary.addEntry(name, value);

    }else if (type.equals(INSTANCE_PROPERTY)) {
      Dictionary dictionary = (Dictionary) super.getLocale(INSTANCE_PROPERTY);
      dictionary.addEntry(name, value);
    }

  }

  /**
   * Modify an entry for the specified key.
   * @param name the name of the property.
   * @param value the value of the property.
   * @throws DictionaryException
   */
  public void updateProperty(String name, String value)
      throws DictionaryException {
    // each dictionary is only updated when it already holds the key
    try {
      Dictionary dictionary = (Dictionary) super.getLocale(APP_PROPERTY);
      // The result is unused; a DictionaryException here skips addEntry for this dictionary only.
      dictionary.getEntry(name);
      dictionary.addEntry(name, value);
    }catch (DictionaryException e) {

    }

    // The instance dictionary is tried even when the app dictionary failed.
    try {
      Dictionary dictionary = (Dictionary) super.getLocale(INSTANCE_PROPERTY);
      dictionary.getEntry(name);
      dictionary.addEntry(name, value);
    }catch (DictionaryException e) {

    }

  }

  /**
   * Delete an entry for the specified key.
   * @param name The name of the property.
   * @throws DictionaryException
   */
  public void deleteProperty(String name) throws DictionaryException {
    // Both removals share one try, so if the app dictionary throws, the instance dictionary is
    // left untouched.
    try {
      Dictionary dictionary = (Dictionary) super.getLocale(APP_PROPERTY);
      dictionary.removeEntry(name);
      dictionary = (Dictionary) super.getLocale(INSTANCE_PROPERTY);
      dictionary.removeEntry(name);
    }catch (DictionaryException e) {

    }

  }

  /**
   * Does nothing.
   * @throws DictionaryException
   */
  public void clearProperties() throws DictionaryException {

  }

}
