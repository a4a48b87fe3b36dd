package org.garnerio.configuration;

import java.io.Serializable;

import org.garnerio.shared.SharedException;

/**
 * <p>The ConfigurationIterator provides access to a collection of configurations,
 * allowing them to be enumerated one at a time.</p>
*/
public interface ConfigurationIterator
  extends Serializable {

  /**
   * Returns the next <code>Configuration</code> in the iteration.
   *
   * @return the next <code>Configuration</code> in the iteration.
   * @exception SharedException if an application exception occurs
   */
  Configuration nextConfiguration()
    throws SharedException;

}
