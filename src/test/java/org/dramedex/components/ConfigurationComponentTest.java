/*
 * Tests the configuration components: reading properties and listing the names in the application
 * and the instance sets, and adding, updating and deleting properties through the admin component.
 */
package org.dramedex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.garnerio.shared.StringIterator;
import org.junit.Test;

public class ConfigurationComponentTest {

  private static List<String> tags(StringIterator tags) throws Throwable {
    List<String> list = new ArrayList<String>();
    while (tags.hasNextString()) {
      list.add(tags.nextString());
    }
    return list;
  }

  @Test
  public void readsApplicationPropertiesBeforeInstanceOnes() throws Throwable {
    ConfigurationComponent configuration = new ConfigurationComponent(null);
    // title and pageSize come from the two sets, looked up by one getProperty call; a name in
    // neither gives null.
    assertEquals("Campus", configuration.getProperty("title"));
    assertEquals("20", configuration.getProperty("pageSize"));
    assertNull(configuration.getProperty("nothing"));
    assertTrue(tags(configuration.getAppProperties()).contains("theme"));
    assertTrue(tags(configuration.getInstanceProperties()).contains("pageSize"));
  }

  @Test
  public void addsUpdatesAndDeletesProperties() throws Throwable {
    ConfigurationAdminComponent admin = new ConfigurationAdminComponent(null);
    admin.addProperty("footer", "Dramedex", ConfigurationComponent.INSTANCE_PROPERTY);
    // A fresh component sees the added property, so it is stored beyond the admin instance that
    // added it.
    assertEquals("Dramedex", new ConfigurationComponent(null).getProperty("footer"));
    admin.updateProperty("footer", "Campus");
    assertEquals("Campus", admin.getProperty("footer"));
    // Updating a name that was never added does not create it; the lookup still gives null.
    admin.updateProperty("header", "Campus");
    assertNull(admin.getProperty("header"));
    admin.deleteProperty("footer");
    assertNull(admin.getProperty("footer"));
  }
}
