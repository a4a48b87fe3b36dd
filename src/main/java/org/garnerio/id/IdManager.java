package org.garnerio.id;

import org.garnerio.OsidManager;
import org.garnerio.shared.Id;

/**
 * <p>An <code>IdManager</code> gives unique ids and ids by name.</p>
*/
public interface IdManager
  extends OsidManager {

  /**
   * Creates a new unique <code>Id</code>.
   *
   * @exception IdException if an application error occurs
   */
  Id createId()
    throws IdException;

  /**
   * Returns the <code>Id</code> of a name.
   *
   * @exception IdException if an application error occurs
   */
  Id getId(String idString)
    throws IdException;
}
