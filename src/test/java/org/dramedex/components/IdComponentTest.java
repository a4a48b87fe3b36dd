package org.dramedex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.dramedex.Settings;
import org.garnerio.id.IdException;
import org.junit.Test;

public class IdComponentTest {

  private final IdComponent ids = new IdComponent(null);

  @Test
  public void givesIdsByConfiguredNameAndNewUniqueIds() throws Throwable {
    assertEquals("agid1", ids.getId("admin").getIdString());
    assertEquals("agid3", ids.createId("guest").getIdString());
    assertEquals("instance", ids.getInstanceId().getIdString());
    String first = ids.createId().getIdString();
    String second = ids.createId().getIdString();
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
        assertEquals("GetId Exception", e.getMessage());
      }
    });
  }
}
