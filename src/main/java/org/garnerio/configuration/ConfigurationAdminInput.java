package org.garnerio.configuration;

import java.io.Serializable;

import org.garnerio.shared.Id;
import org.garnerio.shared.Properties;

/**
 * <p>A <code>ConfigurationAdminInput</code> provides access to
 * maintenance functions for <code>Configuration</code> objects, such as
 * creation, deletion, updating and enumeration.</p>
*/
public interface ConfigurationAdminInput
  extends Serializable {

  /**
   * <p>Creates a new <code>Configuration</code>.</p>
   * 
   * @param id the <code>Id</code> of the new <code>Configuration</code>.
   * @param configurationName a display name.
   * @param description a description of the configuration.
   * @param configuration the properties of the new configuration
   * @exception ConfigurationException if an application error occurs
   */
  void createConfiguration(Id id, String configurationName, String description,
                           Properties configuration)
    throws ConfigurationException;

  /**
   * Deletes a <code>Configuration</code> with the given <code>Id</code>.
   * 
   * @param id the <code>Id</code> of the configuration to be deleted.
   * @exception ConfigurationException if an application error occurs
   */
  void deleteConfiguration(Id id)
    throws ConfigurationException;

  /**
   * Updates a <code>Configuration</code> with the given <code>Id</code>.
   * 
   * @param id the <code>Id</code> of the configuration to be updated.
   * @exception ConfigurationException if an application error occurs
   */
  void updateConfiguration(Id id)
    throws ConfigurationException;

  /**
   * Returns an iterator over the current <code>Configuration</code> objects.
   *
   * @return a configuration iterator
   * @exception ConfigurationException if an application error occurs
   */
  ConfigurationIterator getConfigurations()
    throws ConfigurationException;
}
