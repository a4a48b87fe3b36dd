package org.garnerio.agent;

import org.garnerio.shared.SharedException;

/**
 * Agent and group failures.
 */
public class AgentException
  extends SharedException {
  private static final long serialVersionUID = 1L;

  /**
   * Construct an instance with a message
   */
  public AgentException(String message) {
    super(message);
  }
}
