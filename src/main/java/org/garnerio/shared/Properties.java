package org.garnerio.shared;

import java.io.Serializable;

/**
 * <p>A <code>Properties</code> object maps keys to values, within a <code>Type</code>.</p>
*/
public interface Properties
  extends Serializable {

  /**
   * Returns the keys of the properties.
   *
   * @return an iterator over the keys
   * @exception SharedException if an application error occurs
   */
  ObjectIterator getKeys()
    throws SharedException;

  /**
   * Returns the value stored under a key.
   *
   * @param key the key
   * @return the value, or null if there is none
   * @exception SharedException if an application error occurs
   */
  Serializable getProperty(Serializable key)
    throws SharedException;
}
