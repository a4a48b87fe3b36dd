package org.dramedex.components;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.osid.authorization.Authorization;
import org.dramedex.osid.authorization.Function;
import org.dramedex.osid.authorization.FunctionType;
import org.dramedex.osid.authorization.Qualifier;
import org.dramedex.osid.authorization.QualifierType;
import org.garnerio.authorization.AuthorizationException;
import org.garnerio.authorization.AuthorizationManager;
import org.garnerio.id.IdException;
import org.garnerio.shared.Id;

/**
 * This component have as a 
 * function management of the administrator tasks 
 * for AuthorizationManager.
 * 
 */
public class AuthorizationAdminComponent extends AuthorizationComponent {
  /**
   * A public integer type constant representing editing type.
   */
  public static final int FUNCTION_TYPE_EDITING = 1;
  /**
   * A public integer type constant representing viewing type.
   */
  public static final int FUNCTION_TYPE_VIEWING = 2;
  /**
   * A public integer type constant representing creating type.
   */
  public static final int FUNCTION_TYPE_CREATING = 3;
  /**
   * A public integer type constant representing removing type.
   */
  public static final int FUNCTION_TYPE_REMOVING = 4;
  /**
   * A public integer type constant representing other type.
   */
  public static final int FUNCTION_TYPE_OTHER = 5;
 

  /**
   * Constructs the AuthorizationComponent object.
   */
  public AuthorizationAdminComponent(HttpServletRequest request) {
	  // The parent loads the AuthorizationManager and keeps the request, which the create methods
	  // pass on to IdComponent.
	  super(request);
  }

  /**
   * Get the current AuthorizationManager.
   * @return The current AuthorizationManager.
   */
  public AuthorizationManager getAuthorizationManager() {
    // Exposes the manager that the parent keeps protected.
    return getAManager();
  }

  /**
   * Creates a relation between
   * an agent, a function and qualifier.
   * @param agentId Agent from which you are creating an authorization.
   * @param functionId Function that will have the agent.
   * @param qualifierId In wich qualifier context is applied
   * @throws AuthorizationException when the operation fails
   * @return Authorization created 
   */
  public Authorization createAuthorization(Id agentId, Id functionId,
      Id qualifierId) throws AuthorizationException {
    try {
      // The cast requires the manager to return the project's own Authorization class.
      return (Authorization) super.getAManager().createAuthorization(agentId,
          functionId, qualifierId);
    }catch (AuthorizationException e) {
      // The caught exception and its message are dropped; callers only ever see "Operation failed
      // ".
      throw new AuthorizationException("Operation failed ");
    }

  }

  /**
   * Creates a function and assign an identification to it.
   * @param referenceName Reference name of the function, also used for its Id.
   * @param description Function description.
   * @param type Function type.
   * @throws AuthorizationException when the operation fails
   * @return Function    
   */
  public Function createFunction(String referenceName, String description,
      int type) throws AuthorizationException, IdException {
    // The Id comes from the reference name, so two functions with the same reference name ask the
    // manager for the same Id.
    IdComponent idc = new IdComponent(request);
    Id functionId = idc.getId(referenceName);
    FunctionType functionType = null;
    // Maps the int constant to the type keyword; for example 2 gives VIEWING. The description
    // becomes both the type's description and the function's description.
    switch (type) {
      case FUNCTION_TYPE_EDITING:
        functionType = new FunctionType("DRAMEDEX.ORG", "Authorization",
            "EDITING", description);
        break;
      case FUNCTION_TYPE_VIEWING:
        functionType = new FunctionType("DRAMEDEX.ORG", "Authorization",
            "VIEWING", description);
        break;
      case FUNCTION_TYPE_CREATING:
        functionType = new FunctionType("DRAMEDEX.ORG", "Authorization",
            "CREATING", description);
        break;
      case FUNCTION_TYPE_REMOVING:
        functionType = new FunctionType("DRAMEDEX.ORG", "Authorization",
            "REMOVING", description);
        break;
      case FUNCTION_TYPE_OTHER:
        functionType = new FunctionType("DRAMEDEX.ORG", "Authorization",
            "OTHER", description);
        break;
      // Any value outside 1 to 5, such as 0 or 9, falls back to OTHER instead of failing.
      default:
        functionType = new FunctionType("DRAMEDEX.ORG", "Authorization",
            "OTHER", description);
        break;
    }
    try {
      // The reference name also serves as the function's display name, and the last argument is
      // always null.
      return (Function) super.getAManager().createFunction(functionId,
          referenceName, description, functionType, null);
    }catch (AuthorizationException e) {
      throw new AuthorizationException("Operation failed ");
    }

  }

  /**
   * Creates a qualifier and assign an identification to it.
   * @param referenceName Reference name of the Qualifier
   * @param description Qualifier description.
   * @param parentId Id of the parent qualifier.
   * @return Will be created a new Qualifier object.
   * @throws org.garnerio.authorization.AuthorizationException
   * @throws org.garnerio.id.IdException
   */
  public Qualifier createQualifier(String referenceName, String description,
      Id parentId) throws AuthorizationException, IdException {
    // As with functions, the Id is looked up from the reference name.
    IdComponent idc = new IdComponent(request);
    Id qualifierId = idc.getId(referenceName);
    return this.createQualifier(qualifierId, referenceName, description,
        parentId);
  }

  /**
   * Creates a qualifier and assign an identification to it.
   * @param qualifierId Id of the qualifier.
   * @param referenceName Reference name of the Qualifier
   * @param description Qualifier description.
   * @param parentId Id of the parent qualifier.
   * @return Will be created a new Qualifier object.
   * @throws org.garnerio.authorization.AuthorizationException
   * @throws org.garnerio.id.IdException
   */
  public Qualifier createQualifier(Id qualifierId, String referenceName,
      String description, Id parentId) throws AuthorizationException,
      IdException {
    // Each qualifier gets a type of its own whose keyword is the reference name; reference name
    // "course1" gives keyword "course1".
    QualifierType qualifierType = new QualifierType("DRAMEDEX.ORG",
        "Authorization", referenceName, description);
    try {
      // parentId passes through unchanged; AuthorizationComponent later reads the first parent as
      // the instance's container.
      return (Qualifier) super.getAManager().createQualifier(qualifierId,
          referenceName, description, qualifierType, parentId);
    }catch (AuthorizationException e) {
      throw new AuthorizationException("Operation failed ");
    }
  }

  /**
   * Deletes given authorization.
   * @param authorization Authorization to delete.
   * @throws org.garnerio.authorization.AuthorizationException
   */
  public void deleteAuthorization(Authorization authorization)
      throws AuthorizationException {
    try {
      super.getAManager().deleteAuthorization(authorization);
    }catch (AuthorizationException e) {
      throw new AuthorizationException("Operation failed ");
    }
  }

  /**
   * Deletes the function identified by functionId.
   * @param functionId of function to delete.
   * @throws org.garnerio.authorization.AuthorizationException
   */
  public void deleteFunction(Id functionId) throws AuthorizationException {
    try {
      super.getAManager().deleteFunction(functionId);
    }catch (AuthorizationException e) {
      throw new AuthorizationException("Operation failed ");
    }
  }

  /**
   * Deletes the Qualifier identified by qualifierId.
   * @param qualifierId of qualifier to delete.
   * @throws org.garnerio.authorization.AuthorizationException
   */
  public void deleteQualifier(Id qualifierId) throws AuthorizationException {
    try {
      super.getAManager().deleteQualifier(qualifierId);
    }catch (AuthorizationException e) {
      throw new AuthorizationException("Operation failed ");
    }
  }
}
