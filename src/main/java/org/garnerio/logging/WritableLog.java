package org.garnerio.logging;

import java.io.Serializable;

import org.garnerio.shared.Type;

/**
 * <p>A <code>WritableLog</code> takes new entries.</p>
*/
public interface WritableLog
  extends Serializable {

  /**
   * Appends an item to the log with the given format and priority.
   *
   * @exception LoggingException if an application error occurs
   */
  void appendLogWithTypes(Serializable entryItem, Type formatType, Type priorityType)
    throws LoggingException;
}
