package org.garnerio.dictionary;

import java.io.Serializable;

/**
 * <p>The <code>DictionaryIterator</code> provides access to a collection of dictionaries, allowing them to be enumerated one at a time.</p>
*/
public interface DictionaryIterator
  extends Serializable {

  /**
   * Tells whether the iteration has more dictionaries.
   *
   * @exception DictionaryException if an application error occurs
   */
  boolean hasNextDictionary()
    throws DictionaryException;

  /**
   * Returns the next dictionary in the iteration.
   *
   * @exception DictionaryException if an application error occurs
   */
  Dictionary nextDictionary()
    throws DictionaryException;
}
