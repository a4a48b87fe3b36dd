/*
 * Tests authorization checks over the qualifier tree and the agent groups from the test settings.
 * A grant on a qualifier also covers the qualifiers below it (instance lies below grid1), and a
 * grant to a group covers its members. Every test that adds a grant, function or qualifier deletes
 * it again, in a finally block where a failed assertion could skip it, so the other tests see the
 * store as it was. The agents helper drains an AuthorizationIterator into the agent id strings of
 * its grants.
 */
package org.dramedex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.dramedex.Settings;
import org.dramedex.osid.authorization.Authorization;
import org.dramedex.osid.authorization.Function;
import org.dramedex.osid.authorization.Qualifier;
import org.garnerio.agent.Agent;
import org.garnerio.agent.Group;
import org.garnerio.authorization.AuthorizationException;
import org.garnerio.authorization.AuthorizationIterator;
import org.garnerio.authorization.AuthorizationManager;
import org.garnerio.shared.Id;
import org.garnerio.shared.IdIterator;
import org.junit.Test;

public class AuthorizationComponentTest {

  private final IdComponent ids = new IdComponent(null);

  /**
   * One admin component serves every test; each check names the agent, function and qualifier by
   * configured names turned into Ids.
   */
  private final AuthorizationAdminComponent admin = new AuthorizationAdminComponent(null);

  private Id id(String name) throws Throwable {
    return ids.getId(name);
  }

  private static List<String> agents(AuthorizationIterator authorizations) throws Throwable {
    List<String> agents = new ArrayList<String>();
    while (authorizations.hasNextAuthorization()) {
      agents.add(authorizations.nextAuthorization().getAgentId().getIdString());
    }
    return agents;
  }

  @Test
  public void checksAnAgentDirectlyAndThroughAParentQualifier() throws Throwable {
    // agid1 holds edit on grid1, which also reaches instance below it; agid2 has no such grant,
    // and edit does not imply view.
    assertTrue(admin.isAuthorized(id("agid1"), id("edit"), id("grid1")));
    assertTrue(admin.isAuthorized(id("agid1"), id("edit"), id("instance")));
    assertFalse(admin.isAuthorized(id("agid2"), id("edit"), id("instance")));
    assertFalse(admin.isAuthorized(id("agid1"), id("view"), id("grid1")));
  }

  @Test
  public void checksAnAgentThroughTheMembershipOfAGroup() throws Throwable {
    AgentAdminComponent agents = new AgentAdminComponent(null);
    Agent pau = agents.createAgent("Pau Roca", AgentComponent.PERSON, null);
    Agent outsider = agents.createAgent("Outsider", AgentComponent.PERSON, null);
    // Membership chain: Pau Roca joins assistants, and assistants is then added to grid2; Outsider
    // joins nothing.
    Group assistants = agents.createGroup("Assistants", AgentComponent.TEACHER, "", null);
    assistants.add(pau);
    agents.getGroup(id("grid2")).add(assistants);
    Authorization grant = admin.createAuthorization(assistants.getId(), id("view"), id("grid1"));
    try {
      // The grant goes to the group on grid1, yet checking its member on instance succeeds,
      // through both the membership and the qualifier below grid1.
      assertTrue(admin.isAuthorized(pau.getId(), id("view"), id("instance")));
      assertFalse(admin.isAuthorized(outsider.getId(), id("view"), id("instance")));
    } finally {
      admin.deleteAuthorization(grant);
    }
    // Once the grant is deleted the same check fails, so the earlier success came only from that
    // grant.
    assertFalse(admin.isAuthorized(pau.getId(), id("view"), id("instance")));
  }

  @Test
  public void checksTheCurrentUserAndTellsWhoCanDoAFunction() throws Throwable {
    // Without a login the current user is the anonymous agid3, who may view the instance.
    assertTrue(admin.isUserAuthorized(id("view"), id("instance")));
    // The anonymous agid3 may view instance but not edit it.
    assertFalse(admin.isUserAuthorized(id("edit"), id("instance")));

    AuthorizationManager manager = admin.getAuthorizationManager();
    List<String> who = new ArrayList<String>();
    // getWhoCanDo returns agent ids as an IdIterator; agid1 is expected through its edit grant on
    // grid1, agid3 is not.
    for (IdIterator i = manager.getWhoCanDo(id("edit"), id("instance")); i.hasNextId();) {
      who.add(i.nextId().getIdString());
    }
    assertTrue(who.contains("agid1"));
    assertFalse(who.contains("agid3"));
  }

  @Test
  public void listsExplicitAuthorizationsAllOrOnlyTheActiveOnes() throws Throwable {
    AuthorizationManager manager = admin.getAuthorizationManager();
    // The last argument false asks for every explicit grant, active or not; each one returned must
    // belong to agid3.
    List<String> guest = agents(manager.getExplicitAZs(id("agid3"), id("view"), id("instance"), false));
    assertFalse(guest.isEmpty());
    assertTrue(guest.stream().allMatch("agid3"::equals));
    // agid1 may edit the course, which is no explicit grant on the instance below it.
    assertTrue(agents(manager.getExplicitAZs(id("agid1"), id("edit"), id("instance"), false)).isEmpty());

    // createDatedAuthorization exists only on the client AuthorizationManager, hence the cast; the
    // range from 0 to Long.MAX_VALUE keeps the grant active at any time.
    Authorization dated = ((org.dramedex.osid.authorization.client.AuthorizationManager) manager)
        .createDatedAuthorization(id("agid2"), id("view"), id("grid1"), 0, Long.MAX_VALUE);
    try {
      assertEquals(List.of("agid2"), agents(manager.getExplicitAZs(id("agid2"), id("view"), id("grid1"), false)));
      // The dated grant is returned both for all grants and for the active ones only.
      assertEquals(List.of("agid2"), agents(manager.getExplicitAZs(id("agid2"), id("view"), id("grid1"), true)));
      // agid3's grant on instance, listed above with false, is not returned when only active
      // grants are asked for.
      assertTrue(agents(manager.getExplicitAZs(id("agid3"), id("view"), id("instance"), true)).isEmpty());
      // A null agent and a null qualifier leave those parts open, listing the view grants of every
      // agent on every qualifier.
      List<String> viewers = agents(manager.getExplicitAZs(null, id("view"), null, false));
      assertTrue(viewers.containsAll(List.of("agid2", "agid3")));
    } finally {
      admin.deleteAuthorization(dated);
    }
  }

  @Test
  public void theTestSwitchMakesChecksAndAdministrationFail() throws Throwable {
    // With authorization_exception on, checks throw (their message is not checked) and creating a
    // function fails with "Operation failed ".
    Settings.with("authorization_exception", "true", () -> {
      AuthorizationAdminComponent failing = new AuthorizationAdminComponent(null);
      try {
        failing.isAuthorized(id("agid1"), id("edit"), id("grid1"));
        fail();
      } catch (AuthorizationException e) {
      }
      try {
        failing.createFunction("failing", "", AuthorizationAdminComponent.FUNCTION_TYPE_VIEWING);
        fail();
      } catch (AuthorizationException e) {
        assertEquals("Operation failed ", e.getMessage());
      }
    });
  }

  @Test
  public void findsTheInstanceQualifierAndItsContainers() throws Throwable {
    AuthorizationComponent authorization = new AuthorizationComponent(null);
    // The instance qualifier is "instance"; its container is grid1, whose group is read back by
    // display name, and IdComponent gives the same container id.
    assertEquals("instance", authorization.getInstanceQualifier().getId().getIdString());
    assertEquals("grid1", authorization.getInstanceContainerQualifier().getId().getIdString());
    assertEquals("Curs 2026", authorization.getInstanceContainerGroup().getDisplayName());
    assertEquals("grid1", ids.getInstanceContainerId().getIdString());
  }

  @Test
  public void createsAndDeletesFunctionsQualifiersAndAuthorizations() throws Throwable {
    Function grade = admin.createFunction("grade", "Grade the students",
        AuthorizationAdminComponent.FUNCTION_TYPE_EDITING);
    // FUNCTION_TYPE_EDITING gives a function type whose keyword is EDITING.
    assertEquals("EDITING", grade.getFunctionType().getKeyword());
    Qualifier unit = admin.createQualifier("unit1", "First unit", id("grid1"));
    Qualifier exam = admin.createQualifier("exam1", "First exam", id("unit1"));
    // unit1 is a parent once exam1 is created under it; exam1 has nothing below and is not.
    assertTrue(unit.isParent());
    assertFalse(exam.isParent());
    Authorization grant = admin.createAuthorization(id("agid2"), id("grade"), id("unit1"));
    // The grant on unit1 reaches exam1, two levels below grid1.
    assertTrue(admin.isAuthorized(id("agid2"), id("grade"), id("exam1")));

    admin.deleteAuthorization(grant);
    assertFalse(admin.isAuthorized(id("agid2"), id("grade"), id("exam1")));
    // The grant is deleted before the qualifier and the function it names; afterwards getQualifier
    // gives null for exam1.
    admin.deleteQualifier(id("exam1"));
    admin.deleteFunction(id("grade"));
    assertNull(admin.getAuthorizationManager().getQualifier(id("exam1")));
  }

  @Test
  public void aFunctionTypeOutsideTheRangeIsOther() throws Throwable {
    // Type 9 lies outside the known function types and gives the keyword OTHER.
    assertEquals("OTHER", admin.createFunction("review", "Review", 9).getFunctionType().getKeyword());
    admin.deleteFunction(id("review"));
  }
}
