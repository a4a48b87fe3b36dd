package org.garnerio.authorization;

import org.garnerio.shared.SharedException;

/**
 * Authorization failures.
 */
public class AuthorizationException
  extends SharedException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct an instance with a message
   */
  public AuthorizationException(String message) {
    super(message);
  }
}
