package org.garnerio.id;

import org.garnerio.shared.SharedException;

/**
 * Id failures.
 */
public class IdException
  extends SharedException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct an instance with a message
   */
  public IdException(String message) {
    super(message);
  }
}
