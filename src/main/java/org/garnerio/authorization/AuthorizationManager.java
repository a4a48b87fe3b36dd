package org.garnerio.authorization;

import org.garnerio.OsidManager;
import org.garnerio.shared.Id;
import org.garnerio.shared.IdIterator;
import org.garnerio.shared.Type;

/**
 * <p>An <code>AuthorizationManager</code> keeps the functions, qualifiers and authorizations, and tells who is authorized to do what.</p>
*/
public interface AuthorizationManager
  extends OsidManager {

  /**
   * Creates an authorization of an agent for a function in a qualifier.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Authorization createAuthorization(Id agentId, Id functionId, Id qualifierId)
    throws AuthorizationException;

  /**
   * Creates a function.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Function createFunction(Id functionId, String displayName, String description, Type functionType, Id qualifierHierarchyId)
    throws AuthorizationException;

  /**
   * Creates a qualifier as a child of another one, or as a root when the parent is null.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Qualifier createQualifier(Id qualifierId, String displayName, String description, Type qualifierType, Id parentId)
    throws AuthorizationException;

  /**
   * Deletes an authorization.
   *
   * @exception AuthorizationException if an application error occurs
   */
  void deleteAuthorization(Authorization authorization)
    throws AuthorizationException;

  /**
   * Deletes a function.
   *
   * @exception AuthorizationException if an application error occurs
   */
  void deleteFunction(Id functionId)
    throws AuthorizationException;

  /**
   * Deletes a qualifier.
   *
   * @exception AuthorizationException if an application error occurs
   */
  void deleteQualifier(Id qualifierId)
    throws AuthorizationException;

  /**
   * Tells whether an agent is authorized to do a function in a qualifier.
   *
   * @exception AuthorizationException if an application error occurs
   */
  boolean isAuthorized(Id agentId, Id functionId, Id qualifierId)
    throws AuthorizationException;

  /**
   * Tells whether the authenticated user is authorized to do a function in a qualifier.
   *
   * @exception AuthorizationException if an application error occurs
   */
  boolean isUserAuthorized(Id functionId, Id qualifierId)
    throws AuthorizationException;

  /**
   * Returns the qualifier with the given <code>Id</code>.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Qualifier getQualifier(Id qualifierId)
    throws AuthorizationException;

  /**
   * Returns the ids of the agents authorized to do a function in a qualifier, directly or through an ancestor qualifier.
   *
   * @exception AuthorizationException if an application error occurs
   */
  IdIterator getWhoCanDo(Id functionId, Id qualifierId)
    throws AuthorizationException;

  /**
   * Returns the explicit authorizations of an agent for a function in a qualifier.
   *
   * @exception AuthorizationException if an application error occurs
   */
  AuthorizationIterator getExplicitAZs(Id agentId, Id functionId, Id qualifierId, boolean isActiveNowOnly)
    throws AuthorizationException;
}
