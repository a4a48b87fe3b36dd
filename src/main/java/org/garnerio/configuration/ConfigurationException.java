package org.garnerio.configuration;

import org.garnerio.shared.SharedException;

/**
 * Lets callers handle configuration failures as SharedException, as the iterator declares.
 */
public class ConfigurationException
  extends SharedException {
  private static final long serialVersionUID = 1L;
	
  /**
   * Construct an instance with a message
   */
  public ConfigurationException(String message) {
    super(message);
  }
}
