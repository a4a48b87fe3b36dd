/*
 * Tests the id component's lookups by configured name and its new unique ids, its failure switch,
 * and that each component fails with its own exception type when the setting naming its manager
 * class names no loadable class.
 */
package org.dramedex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.dramedex.Settings;
import org.dramedex.osid.dictionary.client.DictionaryManager;
import org.dramedex.utils.Context;
import org.garnerio.dictionary.DictionaryException;
import org.garnerio.id.IdException;
import org.garnerio.logging.LoggingException;
import org.junit.Test;

public class IdComponentTest {

  private final IdComponent ids = new IdComponent(null);

  @Test
  public void givesIdsByConfiguredNameAndNewUniqueIds() throws Throwable {
    assertEquals("agid1", ids.getId("admin").getIdString());
    // createId with a configured name gives that name's id, agid3 for guest, rather than a new
    // one.
    assertEquals("agid3", ids.createId("guest").getIdString());
    assertEquals("instance", ids.getInstanceId().getIdString());
    String first = ids.createId().getIdString();
    String second = ids.createId().getIdString();
    // New ids start with DRX and two calls in a row differ.
    assertTrue(first.startsWith("DRX"));
    assertTrue(second.startsWith("DRX"));
    assertNotEquals(first, second);
  }

  @Test
  public void theTestSwitchMakesLookupsFail() throws Throwable {
    Settings.with("ids_exception", "true", () -> {
      try {
        ids.getId("admin");
        fail();
      } catch (IdException e) {
        // With ids_exception on, lookups fail with the message GetId Exception.
        assertEquals("GetId Exception", e.getMessage());
      }
    });
  }

  /**
   * Points the setting at a class name that cannot be loaded, then expects the body to throw an
   * instance of the given type; fail() throws an AssertionError, which the isInstance check then
   * rejects.
   */
  private static void failsToLoad(String key, Class<? extends Throwable> expected, Settings.Body body) throws Throwable {
    Settings.with(key, "org.dramedex.nowhere", () -> {
      try {
        body.run();
        fail();
      } catch (Throwable e) {
        assertTrue(key + ": " + e, expected.isInstance(e));
      }
    });
  }

  @Test
  public void aManagerThatCannotBeLoadedFailsTheComponentAndNotTheProgram() throws Throwable {
    // Agent, authentication, authorization and id components report the failed load as
    // IllegalStateException, while the dictionary-backed configuration and locale components throw
    // DictionaryException and logging throws LoggingException.
    failsToLoad("agent_implementation", IllegalStateException.class, () -> new AgentComponent(null));
    failsToLoad("authentication_implementation", IllegalStateException.class, () -> new AuthenticationComponent(null));
    failsToLoad("authorization_implementation", IllegalStateException.class, () -> new AuthorizationComponent(null));
    failsToLoad("id_implementation", IllegalStateException.class, () -> new IdComponent(null));
    failsToLoad("dictionary_implementation", DictionaryException.class, () -> new ConfigurationComponent(null));
    failsToLoad("dictionary_implementation", DictionaryException.class, () -> new LocaleComponent(null, "ca"));
    failsToLoad("logging_implementation", LoggingException.class, () -> new LoggingComponent(null));
  }

  @Test
  public void aLocaleKeepsTheManagerLoadedWithItsRequest() throws Throwable {
    LocaleComponent locale = new LocaleComponent(null, "ca");
    DictionaryManager manager = (DictionaryManager) locale.getDictionaryManager();
    // The locale component's dictionary manager carries a Context in its OSID context under the
    // key context.
    assertTrue(manager.getOsidContext().getContext("context") instanceof Context);
  }
}
