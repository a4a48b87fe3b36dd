package org.garnerio;

import java.io.Serializable;
import java.util.Properties;

/**
 * <p>An <code>OsidManager</code> is the entry point of a service. The
 * <code>OsidLoader</code> creates it and hands it its context and its
 * configuration.</p>
*/
public interface OsidManager
  extends Serializable {

  /**
   * Assigns the context of the caller to this manager.
   *
   * @param context the <code>OsidContext</code> of the caller
   * @exception OsidException if an application error occurs
   */
  void assignOsidContext(OsidContext context)
    throws OsidException;

  /**
   * Configures this manager; the loader calls it once, after the context.
   *
   * @param configuration the configuration of the manager
   * @exception OsidException if the manager cannot be configured
   */
  void assignConfiguration(Properties configuration)
    throws OsidException;
}
