/*
 * Tests the authentication component, which takes a user name and a password in its constructor
 * and checks them when authenticateUser is called with a type. A successful password login reports
 * agid1 as the user; a denied or skipped login leaves the anonymous agid3.
 */
package org.dramedex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.dramedex.Settings;
import org.dramedex.osid.authentication.client.AuthenticationManager;
import org.garnerio.authentication.AuthenticationException;
import org.junit.Test;

public class AuthenticationComponentTest {

  @Test
  public void theRightPasswordAuthenticatesTheConfiguredUser() throws Throwable {
    AuthenticationComponent authentication = new AuthenticationComponent(null, "anna", "secret");
    // Nothing is checked at construction; the user counts as authenticated only after
    // authenticateUser succeeds.
    assertFalse(authentication.isUserAuthenticated());
    authentication.authenticateUser(AuthenticationComponent.USER_PASSWORD_TYPE);
    assertTrue(authentication.isUserAuthenticated());
    assertEquals("agid1", authentication.getUserId().getIdString());
  }

  @Test
  public void aWrongPasswordIsDeniedAndLeavesTheAnonymousUser() throws Throwable {
    AuthenticationComponent authentication = new AuthenticationComponent(null, "anna", "wrong");
    try {
      // A wrong password throws "Permission denied", and the user stays the anonymous agid3
      // afterwards.
      authentication.authenticateUser(AuthenticationComponent.USER_PASSWORD_TYPE);
      fail();
    } catch (AuthenticationException e) {
      assertEquals("Permission denied", e.getMessage());
    }
    assertFalse(authentication.isUserAuthenticated());
    assertEquals("agid3", authentication.getUserId().getIdString());
  }

  @Test
  public void typesThatAreNotCheckedAndAMissingContextAreDenied() throws Throwable {
    AuthenticationComponent authentication = new AuthenticationComponent(null, "anna", "secret");
    try {
      // LDAP_TYPE is denied even with the password that passes under USER_PASSWORD_TYPE.
      authentication.authenticateUser(AuthenticationComponent.LDAP_TYPE);
      fail();
    } catch (AuthenticationException e) {
      assertEquals("Permission denied", e.getMessage());
    }
    try {
      // A manager made without a context fails with "Operation failed " instead of "Permission
      // denied", which tells a missing context apart from a denial.
      new AuthenticationManager().authenticateUser(AuthenticationComponent.USER_PASSWORD_TYPE);
      fail();
    } catch (AuthenticationException e) {
      assertEquals("Operation failed ", e.getMessage());
    }
  }

  @Test
  public void withoutTheTestSwitchTheUserIsTheAnonymousOne() throws Throwable {
    // A null value removes authentication_exception while the body runs, and a component built
    // without credentials then reports the anonymous agid3.
    Settings.with("authentication_exception", null, () -> {
      AuthenticationComponent authentication = new AuthenticationComponent(null);
      assertFalse(authentication.isUserAuthenticated());
      assertEquals("agid3", authentication.getUserId().getIdString());
    });
  }
}
