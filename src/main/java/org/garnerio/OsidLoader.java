package org.garnerio;

import java.util.Properties;

/**
 * <p>The <code>OsidLoader</code> creates the managers of the services.</p>
*/
public class OsidLoader {

  /**
   * Creates the implementation of a manager interface, hands it the context
   * and the configuration, and returns it.  The class created is the one
   * named by the implementation package and the simple name of the interface:
   * <code>org.garnerio.agent.AgentManager</code> with the package
   * <code>org.dramedex.osid.agent.client</code> gives
   * <code>org.dramedex.osid.agent.client.AgentManager</code>.
   *
   * @param osidPackageManagerName the full name of the manager interface
   * @param implPackageName the package of the implementation
   * @param context the context of the caller
   * @param additionalConfiguration the configuration of the manager
   * @return the manager, ready to use
   * @exception OsidException if the manager cannot be created or configured
   */
  public static OsidManager getManager(String osidPackageManagerName,
                                       String implPackageName,
                                       OsidContext context,
                                       Properties additionalConfiguration)
    throws OsidException {
    String managerName = implPackageName + "."
      + osidPackageManagerName.substring(osidPackageManagerName.lastIndexOf('.') + 1);
    try {
      Class<?> managerClass = Class.forName(managerName);
      if (!Class.forName(osidPackageManagerName).isAssignableFrom(managerClass)) {
        throw new OsidException(managerName + " is not a " + osidPackageManagerName);
      }
      OsidManager manager = (OsidManager) managerClass.getDeclaredConstructor().newInstance();
      manager.assignOsidContext(context);
      manager.assignConfiguration(additionalConfiguration);
      return manager;
    } catch (OsidException e) {
      throw e;
    } catch (Throwable t) {
      throw new OsidException("Manager " + managerName + " not loaded: " + t);
    }
  }
}
