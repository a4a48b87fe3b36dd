package org.garnerio.authentication;

import org.garnerio.shared.SharedException;

/**
 * Authentication failures.
 */
public class AuthenticationException
  extends SharedException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct an instance with a message
   */
  public AuthenticationException(String message) {
    super(message);
  }
}
