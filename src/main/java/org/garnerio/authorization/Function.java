package org.garnerio.authorization;

import java.io.Serializable;

import org.garnerio.shared.Id;

/**
 * <p>A <code>Function</code> is what an agent may be authorized to do.</p>
*/
public interface Function
  extends Serializable {

  /**
   * Returns the unique <code>Id</code> of this function.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Id getId()
    throws AuthorizationException;
}
