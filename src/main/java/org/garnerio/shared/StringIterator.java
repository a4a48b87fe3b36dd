package org.garnerio.shared;

import java.io.Serializable;

/**
 * <p>The <code>StringIterator</code> provides access to a collection of strings, allowing them to be enumerated one at a time.</p>
*/
public interface StringIterator
  extends Serializable {

  /**
   * Tells whether the iteration has more elements.
   *
   * @return true if there are more elements
   * @exception SharedException if an application exception occurs
   */
  boolean hasNextString()
    throws SharedException;

  /**
   * Returns the next element in the iteration.
   *
   * @return the next element
   * @exception SharedException if an application exception occurs
   */
  String nextString()
    throws SharedException;
}
