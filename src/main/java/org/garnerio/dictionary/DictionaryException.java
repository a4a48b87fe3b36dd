package org.garnerio.dictionary;

import org.garnerio.shared.SharedException;

/**
 * Dictionary failures.
 */
public class DictionaryException
  extends SharedException {
  private static final long serialVersionUID = 1L;

  /** Message for a failed operation */
  public static final String OPERATION_FAILED = "Operation failed ";

  /**
   * Construct an instance with a message
   */
  public DictionaryException(String message) {
    super(message);
  }
}
