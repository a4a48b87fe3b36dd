package org.garnerio.dictionary;

import java.io.Serializable;

import org.garnerio.OsidManager;
import org.garnerio.shared.Id;

/**
 * <p>A <code>DictionaryManager</code> creates, lists, gets and deletes dictionaries.</p>
*/
public interface DictionaryManager
  extends OsidManager {

  /**
   * Creates a dictionary.
   *
   * @exception DictionaryException if an application error occurs
   */
  Dictionary createDictionary(String displayName, String description, Serializable domain)
    throws DictionaryException;

  /**
   * Deletes a dictionary.
   *
   * @exception DictionaryException if an application error occurs
   */
  void deleteDictionary(Id dictionaryId)
    throws DictionaryException;

  /**
   * Returns the dictionary with the given <code>Id</code>.
   *
   * @exception DictionaryException if an application error occurs
   */
  Dictionary getDictionary(Id dictionaryId)
    throws DictionaryException;

  /**
   * Returns all the dictionaries.
   *
   * @exception DictionaryException if an application error occurs
   */
  DictionaryIterator getDictionaries()
    throws DictionaryException;
}
