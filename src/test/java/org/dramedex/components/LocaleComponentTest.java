/*
 * Checks locale dictionaries: reading entries through LocaleComponent, editing them through
 * LocaleAdminComponent, listing locales and managing dictionaries through the DictionaryManager. A
 * settings switch is also checked, which makes those dictionary operations fail. Edits made
 * through one component are read back through a fresh component for the same locale, so the tests
 * rely on state shared between instances. Each test removes what it adds, leaving entries and
 * dictionaries as it found them.
 */
package org.dramedex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.dramedex.Settings;
import org.garnerio.dictionary.Dictionary;
import org.garnerio.dictionary.DictionaryException;
import org.garnerio.dictionary.DictionaryIterator;
import org.garnerio.dictionary.DictionaryManager;
import org.junit.Test;

public class LocaleComponentTest {

  /**
   * Drains the iterator into plain id strings, in iteration order, so list methods such as
   * contains can be used on the result.
   */
  private static List<String> ids(DictionaryIterator dictionaries) throws Throwable {
    List<String> ids = new ArrayList<String>();
    while (dictionaries.hasNextDictionary()) {
      ids.add(dictionaries.nextDictionary().getId().getIdString());
    }
    return ids;
  }

  @Test
  public void readsAndEditsTheEntriesOfALocale() throws Throwable {
    assertEquals("Hello", new LocaleComponent(null, "en").getEntry("hello"));
    LocaleAdminComponent catalan = new LocaleAdminComponent(null, "ca");
    assertEquals("Hola", catalan.getEntry("hello"));
    List<String> locales = ids(LocaleComponent.getLocales());
    assertTrue(locales.contains("ca"));
    // getLocales must leave out the dictionary whose id is "app_properties" while still listing
    // real locales such as "ca".
    assertFalse(locales.contains("app_properties"));

    catalan.addEntry("thanks", "Gracies");
    // A new component sees the admin's addition, so both read the same store for "ca".
    assertEquals("Gracies", new LocaleComponent(null, "ca").getEntry("thanks"));
    catalan.removeEntry("thanks");
    // After removal, a lookup of the missing key must throw DictionaryException rather than return
    // null.
    try {
      catalan.getEntry("thanks");
      fail();
    } catch (DictionaryException e) {
    }
  }

  @Test
  public void createsListsGetsAndDeletesDictionaries() throws Throwable {
    DictionaryManager manager = new LocaleComponent(null, "en").getDictionaryManager();
    Dictionary spanish = manager.createDictionary("Espanol", "Textos en espanol", "locale");
    String id = spanish.getId().getIdString();
    // Ids of created dictionaries carry the "DRX" prefix.
    assertTrue(id.startsWith("DRX"));
    assertTrue(ids(manager.getDictionaries()).contains(id));
    // assertSame requires the manager to hand back the very instance it created, not an equal
    // copy.
    assertSame(spanish, manager.getDictionary(spanish.getId()));

    manager.deleteDictionary(spanish.getId());
    assertFalse(ids(manager.getDictionaries()).contains(id));
  }

  @Test
  public void theTestSwitchMakesDictionaryManagementFail() throws Throwable {
    DictionaryManager manager = new LocaleComponent(null, "en").getDictionaryManager();
    // Inside the lambda "dictionary_exception" is "true". Creation then returns null instead of
    // throwing, while listing throws with the message "Operation failed " (note the trailing
    // space).
    Settings.with("dictionary_exception", "true", () -> {
      assertNull(manager.createDictionary("Failing", "", "locale"));
      try {
        manager.getDictionaries();
        fail();
      } catch (DictionaryException e) {
        assertEquals("Operation failed ", e.getMessage());
      }
    });
  }
}
