package org.dramedex.components;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Context;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.OsidLoader;
import org.garnerio.agent.AgentException;
import org.garnerio.agent.Group;
import org.garnerio.authorization.AuthorizationException;
import org.garnerio.authorization.AuthorizationManager;
import org.garnerio.authorization.Qualifier;
import org.garnerio.id.IdException;
import org.garnerio.shared.Id;
import org.garnerio.shared.SharedException;

/**
 * This component have as a function 
 * check the demand from portlet if is authorized
 * for the current user in the current qualifier.
 *
 */
public class AuthorizationComponent {
  /** The AuthorizationManager object
   * for instantiate AuthorizationManager methods.
   */
  private AuthorizationManager aManager = null;

  /**
   * Set before initialize and reused to build the IdComponent and AgentComponent in the instance
   * lookups.
   */
  protected HttpServletRequest request = null;
  /**
   * Constructs the AuthorizationComponent object.
   * @param request HttpServletRequest with the context information.
   */
  public AuthorizationComponent(HttpServletRequest request) {
    this.request=request;
    initialize();
  }

  /**
   * Initialize the AuthorizationComponent instance.
   */
  private void initialize() {
    try {
      OsidContext osidContext = new OsidContext();
      Context context = new Context();
      context.setRequest(request);
      osidContext.assignContext("context", context);
      // The implementation to load comes from the authorization_implementation property.
      String nameImplementation = ConfigurationProperties
                                  .getInstance().getPropertyValue(
                                  "authorization_implementation");
      Properties configuration = new Properties();
      aManager = (AuthorizationManager) OsidLoader
                 .getManager("org.garnerio.authorization.AuthorizationManager",
                 nameImplementation, osidContext, configuration);
    }catch (OsidException e) {
      // A load failure is logged and fails the construction.
      ConfigurationProperties.getInstance().logError(e);
      throw new IllegalStateException("AuthorizationManager not loaded", e);
    }catch (Exception e) {
      ConfigurationProperties.getInstance().logError(e);
      throw new IllegalStateException("AuthorizationManager not loaded", e);
    }

  }

  /**
   * Return true if the agent is authorized by the function
   * and the qualifier.
   * @param agentId Agent wich is being checked.
   * @param functionId Determine the role that agent playas .
   * For ex. admin.
   * @param qualifierId Qualifier "Container".
   * @throws AuthorizationException
   * @return True if the agent has authorization in the function and qualifier.
   * If not returns false.
   */
  public boolean isAuthorized(Id agentId, Id functionId, Id qualifierId)
      throws AuthorizationException {
    // Asks about any agent; isUserAuthorized below asks about the current user instead.
    return aManager.isAuthorized(agentId, functionId, qualifierId);
  }

  /**
   * Return true if the current user is authorized by the function.
   * and the qualifier.
   * Qualifier.
   * @param qualifierId Qualifier "Container".
   * @param functionId Determine the role that agent plays.
   * For ex. admin.
   * @return True or false depending on if it has authorization.
   * @throws AuthorizationException
   * 
   */
  public boolean isUserAuthorized(Id functionId, Id qualifierId)
      throws AuthorizationException{
    return aManager.isUserAuthorized(functionId, qualifierId);
  }

  /**
   * Returns the current AuthorizationManager.
   * @return The current AuthorizationManager.
   */
  protected AuthorizationManager getAManager() {
    return this.aManager;
  }

   /***
    * Returns the qualifier of the instance.
    * @return Qualifier of the instance
    */
  public Qualifier getInstanceQualifier() throws AuthorizationException{
    // Each call builds a new IdComponent, which loads its own IdManager.
    IdComponent idC = new IdComponent(request);
    Id idQualifier = null;
    try{
    	//Busco el qualifier de la instancia
    	idQualifier = idC.getInstanceId();
    }catch(IdException ide){
    	// The IdException is turned into an AuthorizationException so callers handle one type; the
    	// cause is not kept.
    	throw new AuthorizationException("Unknown Id ");
    }

    // The instance qualifier is the one whose Id is the fixed string "instance" from
    // IdComponent.getInstanceId.
    return aManager.getQualifier(idQualifier);

  }
  
  /***
   * Returns the qualifier container of the instance
   * @return Qualifier container of the instance
   * @throws AuthorizationException
   * @throws SharedException
   */
  public Qualifier getInstanceContainerQualifier() throws AuthorizationException, SharedException{
	  Qualifier iq = this.getInstanceQualifier();
	  // Only the first parent is used; with several parents the result depends on the iterator's
	  // order.
	  return iq.getParents().nextQualifier();
  }
  
  /***
   * Returns the group container of the instance
   * @return Group container of the instance
   * @throws AuthorizationException
   * @throws SharedException
   */
  public Group getInstanceContainerGroup() throws AuthorizationException, SharedException{
	  Qualifier icq = this.getInstanceContainerQualifier();
	  // The container qualifier's Id is used directly as a group Id, so the group must share its
	  // qualifier's Id.
	  Id idGroup = icq.getId();
	  
	  try{
		  //Busco el grup
		  AgentComponent aC = new AgentComponent(request);
		  // Builds a full AgentComponent, loading an AgentManager, for this single lookup.
		  return aC.getGroup(idGroup);
	  }catch(AgentException ae){
		  // An AgentException from the group lookup surfaces as an AuthorizationException.
		  throw new AuthorizationException("Unknown Id ");
	  }
  }
}
