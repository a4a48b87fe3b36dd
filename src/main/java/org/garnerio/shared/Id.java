package org.garnerio.shared;

import java.io.Serializable;

/**
 * <p>An <code>Id</code> identifies an object by a string.</p>
*/
public interface Id
  extends Serializable {

  /**
   * Returns the string form of this <code>Id</code>.
   *
   * @return the id string
   * @exception SharedException if an application error occurs
   */
  String getIdString()
    throws SharedException;

  /**
   * Tells whether the given <code>Id</code> is the same as this one.
   *
   * @param id the <code>Id</code> to compare with
   * @return true if both are the same
   * @exception SharedException if an application error occurs
   */
  boolean isEqual(Id id)
    throws SharedException;
}
