package org.garnerio;

import java.util.Hashtable;

/**
 * <p>An <code>OsidContext</code> holds the values, by key, that a caller
 * hands to a manager.</p>
*/
public class OsidContext {

  private Hashtable<String, Object> context = new Hashtable<String, Object>();

  /**
   * Stores a value under a key, replacing any value stored there before.
   *
   * @param key the key
   * @param value the value
   * @exception OsidException if an application error occurs
   */
  public void assignContext(String key, Object value)
    throws OsidException {
    context.put(key, value);
  }

  /**
   * Gets the value stored under a key.
   *
   * @param key the key
   * @return the value, or null if there is none
   * @exception OsidException if an application error occurs
   */
  public Object getContext(String key)
    throws OsidException {
    return context.get(key);
  }
}
