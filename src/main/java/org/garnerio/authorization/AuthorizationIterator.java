package org.garnerio.authorization;

import java.io.Serializable;

/**
 * <p>The <code>AuthorizationIterator</code> provides access to a collection of <code>Authorization</code> objects, allowing them to be enumerated one at a time.</p>
*/
public interface AuthorizationIterator
  extends Serializable {

  /**
   * Tells whether the iteration has more elements.
   *
   * @exception AuthorizationException if an application error occurs
   */
  boolean hasNextAuthorization()
    throws AuthorizationException;

  /**
   * Returns the next element in the iteration.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Authorization nextAuthorization()
    throws AuthorizationException;
}
