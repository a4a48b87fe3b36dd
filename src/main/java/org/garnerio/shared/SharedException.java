package org.garnerio.shared;

import org.garnerio.OsidException;

/**
 * Failures common to every service.
 */
public class SharedException
  extends OsidException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct an instance with a message
   */
  public SharedException(String message) {
    super(message);
  }
}
