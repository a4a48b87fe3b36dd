package org.garnerio.authentication;

import org.garnerio.OsidManager;
import org.garnerio.shared.Id;
import org.garnerio.shared.Type;

/**
 * <p>An <code>AuthenticationManager</code> authenticates the user of a session.</p>
*/
public interface AuthenticationManager
  extends OsidManager {

  /**
   * Authenticates the user with the credentials of the given type.
   *
   * @exception AuthenticationException if an application error occurs
   */
  void authenticateUser(Type authenticationType)
    throws AuthenticationException;

  /**
   * Tells whether the user is authenticated.
   *
   * @exception AuthenticationException if an application error occurs
   */
  boolean isUserAuthenticated(Type authenticationType)
    throws AuthenticationException;

  /**
   * Returns the <code>Id</code> of the authenticated user, or the anonymous one.
   *
   * @exception AuthenticationException if an application error occurs
   */
  Id getUserId(Type authenticationType)
    throws AuthenticationException;
}
