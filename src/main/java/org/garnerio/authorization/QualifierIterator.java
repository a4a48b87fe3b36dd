package org.garnerio.authorization;

import java.io.Serializable;

/**
 * <p>The <code>QualifierIterator</code> provides access to a collection of <code>Qualifier</code> objects, allowing them to be enumerated one at a time.</p>
*/
public interface QualifierIterator
  extends Serializable {

  /**
   * Tells whether the iteration has more elements.
   *
   * @exception AuthorizationException if an application error occurs
   */
  boolean hasNextQualifier()
    throws AuthorizationException;

  /**
   * Returns the next element in the iteration.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Qualifier nextQualifier()
    throws AuthorizationException;
}
