package org.dramedex.components;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.utils.Dummy;
import org.garnerio.dictionary.DictionaryException;

/**
 * This class provides the administration component for the
 * locale manager.
 */
public class LocaleAdminComponent extends LocaleComponent {

  /**
   * Create a new instance of the tool bean.
   * 
   * @param isoCode An string representing the language code.
   * @throws DictionaryException an exception.
   */
  public LocaleAdminComponent(HttpServletRequest request, String isoCode)
      throws DictionaryException {
    // The parent receives the language code; getIsoCode later selects which dictionary these
    // methods edit.
    super(request, isoCode);

  }

  /**
   * Add an entry for the specified key to the
   * dictionary of the current locale. The
   * property is a key/value pair.
   * 
   * @param key An object that specifies a key to a dictionary entry.
   * @param value An object that is associated with the specified key.
   * @throws DictionaryException when the key cannot be added.
   */
  public void addEntry(java.lang.String key, Serializable value)
      throws DictionaryException {

    // The dictionary is fetched from Dummy on each call, using the current ISO code.
    Dummy.getInstance().getDictionary(super.getIsoCode()).addEntry(key, value);
  }

  /**
   * Delete an entry for the specified key.
   * 
   * @param key the key for the entry to be deleted.
   * @throws DictionaryException when the key cannot be deleted.
   */
  public void removeEntry(java.lang.String key) throws DictionaryException {
    // Removal targets the same dictionary that addEntry writes to.
    Dummy.getInstance().getDictionary(super.getIsoCode()).removeEntry(key);
  }

}
