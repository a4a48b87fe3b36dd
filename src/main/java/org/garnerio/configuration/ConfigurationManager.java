package org.garnerio.configuration;

import org.garnerio.OsidManager;
import org.garnerio.shared.Id;

/**
 * <p>A <code>ConfigurationManager</code> provides access to
 * <code>Configuration</code> related sessions.</p>
*/
public interface ConfigurationManager
  extends OsidManager {

  /**
   * <p>Gets the session that creates, deletes, updates or retrieves
   * configurations.</p>
   * 
   * @return the <code>ConfigurationAdminInput</code> session.
   * @exception ConfigurationException if an application error occurs
   */
  ConfigurationAdminInput getConfigurationAdminInputSession()
    throws ConfigurationException;

  /**
   * <p>Gets a session for working with the properties of an existing
   * configuration.</p>
   * 
   * @param oid an <code>Id</code> for the <code>Configuration</code>.
   * @return a <code>PropertiesUpdateSession</code> object
   * @exception ConfigurationException if an application error occurs
   */
  PropertiesUpdateSession getPropertiesUpdateSession(Id oid)
    throws ConfigurationException;
}
