package org.garnerio.logging;

import org.garnerio.shared.SharedException;

/**
 * Logging failures.
 */
public class LoggingException
  extends SharedException {
  private static final long serialVersionUID = 1L;

  /** Message for a failed operation */
  public static final String OPERATION_FAILED = "Operation failed ";
  /** Message for a null argument */
  public static final String NULL_ARGUMENT = "Null argument";
  /** Message for a type that is not known */
  public static final String UNKNOWN_TYPE = "Unknown Type ";
  /** Message for an entry without format type */
  public static final String FORMAT_TYPE_NOT_SET = "FormatType not set ";
  /** Message for an entry without priority type */
  public static final String PRIORITY_TYPE_NOT_SET = "PriorityType not set ";

  /**
   * Construct an instance with a message
   */
  public LoggingException(String message) {
    super(message);
  }
}
