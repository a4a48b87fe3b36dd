/*
 * Checks the configuration manager in two ways: loaded by interface name through OsidLoader, and
 * constructed directly. The admin input session lists, creates and deletes configurations. A
 * properties update session for "portal" adds, updates and deletes app and instance properties.
 * These are read back through the Configuration and through a Properties object typed like the
 * instance store. Ids are built from strings by IdComponent, so the same string finds the preset
 * "portal" and "intranet" configurations. The finally block clears the session's properties, so a
 * failed assertion does not leave test values behind.
 */
package org.dramedex.osid.configuration.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.dramedex.components.IdComponent;
import org.dramedex.osid.configuration.Configuration;
import org.dramedex.osid.configuration.ConfigurationAdminInput;
import org.dramedex.osid.configuration.ConfigurationIterator;
import org.dramedex.osid.configuration.Properties;
import org.dramedex.osid.logging.LoggingFormatType;
import org.dramedex.utils.Dummy;
import org.garnerio.OsidContext;
import org.garnerio.OsidLoader;
import org.garnerio.configuration.PropertiesUpdateSession;
import org.garnerio.shared.Id;
import org.garnerio.shared.ObjectIterator;
import org.junit.Test;

public class ConfigurationManagerTest {

  /**
   * Turns plain strings into Ids; the lookups by "portal", "intranet" and "extranet" depend on
   * equal strings giving matching Ids.
   */
  private final IdComponent ids = new IdComponent(null);

  /**
   * Collects configuration names in iteration order from the admin session.
   */
  private static List<String> names(ConfigurationAdminInput input) throws Throwable {
    List<String> names = new ArrayList<String>();
    for (ConfigurationIterator i = input.getConfigurations(); i.hasNextConfiguration();) {
      names.add(i.nextConfiguration().getName());
    }
    return names;
  }

  /**
   * Drains an ObjectIterator into a list so key sets can be compared with List.of.
   */
  private static List<Object> keys(ObjectIterator keys) throws Throwable {
    List<Object> list = new ArrayList<Object>();
    while (keys.hasNextObject()) {
      list.add(keys.nextObject());
    }
    return list;
  }

  @Test
  public void listsCreatesAndDeletesConfigurations() throws Throwable {
    // The loader is given the interface name and the implementation package. The cast on the next
    // line relies on that implementation's session being a ConfigurationAdminInput.
    org.garnerio.configuration.ConfigurationManager manager = (org.garnerio.configuration.ConfigurationManager)
        OsidLoader.getManager("org.garnerio.configuration.ConfigurationManager",
            "org.dramedex.osid.configuration.client", new OsidContext(), new java.util.Properties());
    ConfigurationAdminInput input = (ConfigurationAdminInput) manager.getConfigurationAdminInputSession();
    assertTrue(names(input).containsAll(List.of("Portal", "Intranet")));
    // An unknown id yields null rather than an exception.
    assertNull(input.getConfiguration(ids.getId("nothing")));

    Id extranet = ids.getId("extranet");
    // Properties with a null type serves as an empty property set for the new configuration.
    input.createConfiguration(extranet, "Extranet", "For partners", new Properties(null));
    assertTrue(names(input).contains("Extranet"));
    // Deleting the created configuration restores the preset list; a lookup afterwards returns
    // null.
    input.deleteConfiguration(extranet);
    assertNull(input.getConfiguration(extranet));
  }

  @Test
  public void editsPropertiesThroughASessionAndReadsThemBack() throws Throwable {
    // The client class is constructed directly here, unlike the first test, which goes through the
    // loader.
    ConfigurationManager manager = new ConfigurationManager();
    PropertiesUpdateSession session = manager.getPropertiesUpdateSession(ids.getId("portal"));
    Configuration portal = (Configuration) session.getConfiguration();
    assertEquals("Portal", portal.getName());
    assertEquals("Intranet", manager.getPropertiesUpdateSession(ids.getId("intranet")).getConfiguration().getName());
    // The keys of the instance properties, as Dummy's own stores name their type.
    Properties instance = new Properties(new LoggingFormatType("Logging_Domain", "Logging_Authority", "Instance", "Logging_Implementation"));
    try {
      // Dummy.APP_PROPERTY and Dummy.INSTANCE_PROPERTY select which of the two stores receives the
      // key.
      session.addProperty("language", "ca", Dummy.APP_PROPERTY);
      session.addProperty("columns", "2", Dummy.INSTANCE_PROPERTY);
      // updateProperty takes no store type. "columns" was added only to the instance store, and
      // the asserts below expect that value to become "3".
      session.updateProperty("columns", "3");
      assertEquals("ca", portal.getAppProperties().getProperty("language"));
      assertEquals("3", portal.getInstanceProperties().getProperty("columns"));
      // getProperties is a combined view that also exposes the instance value.
      assertEquals("3", portal.getProperties().getProperty("columns"));
      // nextObject is called without hasNextObject, so this needs the combined view to have at
      // least one key.
      assertNotNull(portal.getProperties().getKeys().nextObject());
      assertEquals(List.of("columns"), keys(instance.getKeys()));
      // Reading the keys a second time gives the same list, so getKeys must not consume the stored
      // keys.
      assertEquals(List.of("columns"), keys(instance.getKeys()));
      session.deleteProperty("columns");
      assertNull(portal.getInstanceProperties().getProperty("columns"));
      // Once "columns" is deleted, the instance-typed key listing is empty.
      assertTrue(keys(instance.getKeys()).isEmpty());

      // Properties also works as a plain map: put followed by getProperty returns the boxed
      // Integer 640, not a string.
      Properties values = new Properties(null);
      values.put("width", 640);
      assertEquals(640, values.getProperty("width"));
    } finally {
      // Clears the properties added to the preset portal configuration whether or not the asserts
      // pass.
      session.clearProperties();
    }
  }
}
