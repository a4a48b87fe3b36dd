package org.garnerio.logging;

import java.io.Serializable;

import org.garnerio.shared.Type;

/**
 * <p>A <code>ReadableLog</code> gives the entries of a log.</p>
*/
public interface ReadableLog
  extends Serializable {

  /**
   * Returns the entries of the given format and priority; a null type matches any.
   *
   * @exception LoggingException if an application error occurs
   */
  EntryIterator getEntries(Type formatType, Type priorityType)
    throws LoggingException;
}
