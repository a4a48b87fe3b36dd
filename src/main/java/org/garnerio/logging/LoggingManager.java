package org.garnerio.logging;

import org.garnerio.OsidManager;

/**
 * <p>A <code>LoggingManager</code> gives the logs for reading and for writing.</p>
*/
public interface LoggingManager
  extends OsidManager {

  /**
   * Creates a log.
   *
   * @exception LoggingException if an application error occurs
   */
  WritableLog createLog(String logName)
    throws LoggingException;

  /**
   * Returns a log for writing.
   *
   * @exception LoggingException if an application error occurs
   */
  WritableLog getLogForWriting(String logName)
    throws LoggingException;

  /**
   * Returns a log for reading.
   *
   * @exception LoggingException if an application error occurs
   */
  ReadableLog getLogForReading(String logName)
    throws LoggingException;
}
