/*
 * Tests the agent components against the agents and groups loaded from the test settings: lookups
 * by id and by type, group membership, creation through the admin component, and the test switches
 * that make calls fail. Settings.with turns a switch on only while its lambda runs and then
 * restores the old value, so a failure switched on here does not reach the other tests. Every
 * lookup key is an Id that the shared IdComponent gives for a configured name such as "agid1".
 */
package org.dramedex.components;

import static org.dramedex.Settings.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.dramedex.Settings;
import org.dramedex.utils.Dummy;
import org.dramedex.utils.NotImplementedException;
import org.garnerio.agent.Agent;
import org.garnerio.agent.AgentException;
import org.garnerio.agent.Group;
import org.garnerio.shared.Id;
import org.junit.Test;

public class AgentComponentTest {

  /**
   * Built with a null argument, like every component in these tests; getId turns a configured name
   * into the Id the agent components look up.
   */
  private final IdComponent ids = new IdComponent(null);

  @Test
  public void listsAgentsAndGroupsFromTheSettings() throws Throwable {
    AgentComponent agents = new AgentComponent(null);
    assertEquals("Anna Puig", agents.getAgent(ids.getId("agid1")).getDisplayName());
    // containsAll rather than equality, so extra agents that other tests may have created do not
    // break the check.
    assertTrue(names(agents.getAgents()).containsAll(Arrays.asList("Anna Puig", "Marc Soler", "Convidat", "Campus")));
    List<String> persons = names(agents.getAgentsByType(AgentComponent.PERSON));
    assertTrue(persons.contains("Marc Soler"));
    assertFalse(persons.contains("Campus"));
    // Compared as an exact set: the APPLICATION type must match only that one agent, while the
    // PERSON list above is checked only for what it holds and lacks.
    assertEquals(new HashSet<String>(Arrays.asList("Campus")),
        new HashSet<String>(names(agents.getAgentsByType(AgentComponent.APPLICATION))));
    assertTrue(names(agents.getGroups()).containsAll(Arrays.asList("Curs 2026", "Professors")));
    List<String> courses = names(agents.getGroupsByType(AgentComponent.COURSE));
    assertTrue(courses.contains("Curs 2026"));
    assertFalse(courses.contains("Professors"));

    // Group grid1 is expected to hold the agents agid1 and agid2 but not agid3.
    Group course = agents.getGroup(ids.getId("grid1"));
    assertEquals(new HashSet<String>(Arrays.asList("Anna Puig", "Marc Soler")),
        new HashSet<String>(names(course.getMembers(false))));
    assertTrue(course.contains(agents.getAgent(ids.getId("agid2")), false));
    assertFalse(course.contains(agents.getAgent(ids.getId("agid3")), false));
    // Reads the same members straight from the Dummy store by the group's display name, so the
    // component and the store must agree.
    assertEquals(new HashSet<String>(Arrays.asList("Anna Puig", "Marc Soler")),
        new HashSet<String>(names(Dummy.getInstance().getGroupMembers("Curs 2026"))));
  }

  @Test
  public void createsAgentsAndGroupsAndAddsMembers() throws Throwable {
    AgentAdminComponent admin = new AgentAdminComponent(null);
    Agent laia = admin.createAgent("Laia Vidal", AgentComponent.PERSON, null);
    Group tutors = admin.createGroup("Tutors", AgentComponent.TEACHER, "Tutors of the course", null);
    tutors.add(laia);

    // assertSame: the admin component must give back the very objects it created, not copies.
    assertSame(laia, admin.getAgent(laia.getId()));
    assertSame(tutors, admin.getGroup(tutors.getId()));
    assertEquals(Arrays.asList("Laia Vidal"), names(tutors.getMembers(false)));
    assertTrue(tutors.contains(laia, false));
  }

  @Test
  public void anUnknownAgentIsNull() throws Throwable {
    // An id that names no agent gives null rather than an AgentException.
    assertNull(new AgentComponent(null).getAgent(ids.getId("nobody")));
  }

  @Test
  public void theTestSwitchesMakeCreationFailAndDeletionIsNotImplemented() throws Throwable {
    // With agent_exception on, createAgent fails with its own test message while getAgent fails
    // with the common "Operation failed " message, trailing space included.
    Settings.with("agent_exception", "true", () -> {
      AgentAdminComponent admin = new AgentAdminComponent(null);
      try {
        admin.createAgent("Failing", AgentComponent.PERSON, null);
        fail();
      } catch (AgentException e) {
        assertEquals("Test AgentException", e.getMessage());
      }
      try {
        admin.getAgent(ids.getId("agid1"));
        fail();
      } catch (AgentException e) {
        assertEquals("Operation failed ", e.getMessage());
      }
    });
    // group_exception is a separate switch and only makes createGroup fail.
    Settings.with("group_exception", "true", () -> {
      try {
        new AgentAdminComponent(null).createGroup("Failing", AgentComponent.GROUP, "", null);
        fail();
      } catch (AgentException e) {
        assertEquals("Test AgentException", e.getMessage());
      }
    });
    // Outside the switches, deleting throws NotImplementedException whose message names the
    // method, and the last assertion shows that the failed delete left agid1 in place.
    AgentAdminComponent admin = new AgentAdminComponent(null);
    Id anna = ids.getId("agid1");
    try {
      admin.deleteAgent(anna);
      fail();
    } catch (NotImplementedException e) {
      assertTrue(e.getMessage().contains("deleteAgent"));
    }
    try {
      admin.deleteGroup(ids.getId("grid1"));
      fail();
    } catch (NotImplementedException e) {
      assertTrue(e.getMessage().contains("deleteGroup"));
    }
    assertEquals("Anna Puig", admin.getAgent(anna).getDisplayName());
  }
}
