package org.garnerio.dictionary;

import java.io.Serializable;

import org.garnerio.shared.Id;
import org.garnerio.shared.StringIterator;

/**
 * <p>A <code>Dictionary</code> maps tags to values, such as the texts of a locale.</p>
*/
public interface Dictionary
  extends Serializable {

  /**
   * Returns the unique <code>Id</code> of this dictionary.
   *
   * @exception DictionaryException if an application error occurs
   */
  Id getId()
    throws DictionaryException;

  /**
   * Returns the value of a tag.
   *
   * @exception DictionaryException if an application error occurs
   */
  Serializable getEntry(String tag)
    throws DictionaryException;

  /**
   * Returns the tags of this dictionary.
   *
   * @exception DictionaryException if an application error occurs
   */
  StringIterator getTags()
    throws DictionaryException;
}
