package org.garnerio.logging;

import java.io.Serializable;

/**
 * <p>The <code>EntryIterator</code> provides access to a collection of log entries, allowing them to be enumerated one at a time.</p>
*/
public interface EntryIterator
  extends Serializable {

  /**
   * Tells whether the iteration has more entries.
   *
   * @exception LoggingException if an application error occurs
   */
  boolean hasNextEntry()
    throws LoggingException;

  /**
   * Returns the next entry in the iteration.
   *
   * @exception LoggingException if an application error occurs
   */
  Entry nextEntry()
    throws LoggingException;
}
