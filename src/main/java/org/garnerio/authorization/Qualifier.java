package org.garnerio.authorization;

import java.io.Serializable;

import org.garnerio.shared.Id;

/**
 * <p>A <code>Qualifier</code> is the context, in a hierarchy, where an authorization applies.</p>
*/
public interface Qualifier
  extends Serializable {

  /**
   * Returns the unique <code>Id</code> of this qualifier.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Id getId()
    throws AuthorizationException;

  /**
   * Returns the parents of this qualifier.
   *
   * @exception AuthorizationException if an application error occurs
   */
  QualifierIterator getParents()
    throws AuthorizationException;
}
