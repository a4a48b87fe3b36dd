package org.garnerio.configuration;

import java.io.Serializable;

/**
 * <p>A <code>PropertiesUpdateSession</code> allows one to retrieve and
 * manipulate properties for a <code>Configuration</code>.</p>
*/
public interface PropertiesUpdateSession
  extends Serializable {

  /**
   * <p>Gets the <code>Configuration</code> object for this session.</p>
   * 
   * @return a <code>Configuration</code>
   * @exception ConfigurationException if an application error occurs
   */
  Configuration getConfiguration()
    throws ConfigurationException;

  /**
   * <p>Adds a property (<code>String</code>) value to the
   * configuration with a given type.</p>
   * 
   * @param name a name for the value
   * @param value a value
   * @param type the type of the value.
   * @exception ConfigurationException if an application error occurs
   */
  void addProperty(String name, String value, int type)
    throws ConfigurationException;

  /**
   * <p>Updates a property (<code>String</code>) value.</p>
   * 
   * @param name a name for the value
   * @param value a value
   * @exception ConfigurationException if an application error occurs
   */
  void updateProperty(String name, String value)
    throws ConfigurationException;

  /**
   * <p>Removes the property value (<code>String</code>) with the
   * specified name from the configuration.</p>
   * 
   * @param name the name of the value to remove.
   * @exception ConfigurationException if an application error occurs
   */
  void deleteProperty(String name)
    throws ConfigurationException;

  /**
   * <p>Removes all property (<code>String</code>) values from the
   * configuration.</p>
   * 
   * @exception ConfigurationException if an application error occurs
   */
  void clearProperties()
    throws ConfigurationException;
}
