package org.garnerio.logging;

import java.io.Serializable;

import org.garnerio.shared.Type;

/**
 * <p>An <code>Entry</code> is one item of a log, with its format and priority.</p>
*/
public interface Entry
  extends Serializable {

  /**
   * Returns the item logged.
   *
   * @exception LoggingException if an application error occurs
   */
  Serializable getItem()
    throws LoggingException;

  /**
   * Returns the format type of this entry.
   *
   * @exception LoggingException if an application error occurs
   */
  Type getFormatType()
    throws LoggingException;

  /**
   * Returns the priority type of this entry.
   *
   * @exception LoggingException if an application error occurs
   */
  Type getPriorityType()
    throws LoggingException;
}
