package org.garnerio;

/**
 * The root of every service exception. It extends Throwable, not Exception, so that
 * callers can catch Exception and the service exceptions apart.
 */
public class OsidException
  extends Throwable {
  private static final long serialVersionUID = 1L;

  /**
   * Construct an instance with a message
   */
  public OsidException(String message) {
    super(message);
  }
}
