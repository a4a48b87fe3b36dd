package org.dramedex.components;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Context;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.OsidLoader;
import org.garnerio.authorization.Qualifier;
import org.garnerio.id.IdException;
import org.garnerio.id.IdManager;
import org.garnerio.shared.Id;
import org.garnerio.shared.SharedException;

/**
 * This component arrange the different IdManager implementations, which 
 * can be  used by application.
 *  
 * Use the IdManager to get the unique id for each object.
 * 
 */
public class IdComponent {

  /** Construct the IdManager object
   * for instantiate IdManager methods.
   */
  private IdManager idManager = null;
  private String idName = "";
  
  protected HttpServletRequest request = null;
  
  
  /**
   * Constructs the IdManager object.
   */
  public IdComponent(HttpServletRequest request) {
    // Set before initialize, which puts it into the loader context.
    this.request = request;
    initialize();
  }

  /**
   * Initialize the IdComponent instance.
   */
  private void initialize() {
    try {
      Properties configuration = new Properties();
      OsidContext osidContext = new OsidContext();
      Context context = new Context();
      context.setRequest(request);
      osidContext.assignContext("context", context);
      String nameImplementation = ConfigurationProperties
                                  .getInstance().getPropertyValue(
                                  "id_implementation");
      idManager = (IdManager) OsidLoader.getManager("org.garnerio.id.IdManager",
                  nameImplementation, osidContext, configuration);
    }catch (OsidException e1) {
      // As in the other components, a failed load is logged and fails the construction.
      ConfigurationProperties.getInstance().logError(e1);      
      throw new IllegalStateException("IdManager not loaded", e1);
    }catch (Exception e1) {
      ConfigurationProperties.getInstance().logError(e1);      
      throw new IllegalStateException("IdManager not loaded", e1);
    }
  }

   /**
   * Get an Id from the String representation.
   * @param id The string identifier.
   * @return The instance of Id class.
   * @throws org.garnerio.id.IdException
   */
  public Id getId(String id) throws IdException {
    idName = id;
    return idManager.getId(id);
  }

  /**
   * Create a new Id with the IdManager.
   *
   * @return A new Id Object.
   * @throws org.garnerio.id.IdException
   */
  public Id createId() throws IdException {
    return idManager.createId();
  }

  /**
   * Get the current IdManager.
   * @return The applications IdManager object.
   */
  public IdManager getIdManager() {
    return this.idManager;
  }

  /**
   * Get an Id from the String representation.
   * @param idString The string identifier.
   * @return The instance of Id class.
   * @throws org.garnerio.id.IdException
   */
  public Id createId(String idString) throws IdException {   
    idName = idString;
    // This looks up an Id from the string exactly as getId(String) does; it does not generate a
    // new one.
    return this.idManager.getId(idString);
  }

  /**
   * Get the Id for the instance.
   * @return Instance id.
   * @throws IdException
   */

  public Id getInstanceId() throws IdException{
    // Every caller gets the Id for the fixed string "instance"; AuthorizationComponent uses it to
    // find the instance qualifier.
    return idManager.getId("instance");
  }
  
  /**
   * Get the Id for the instance container. 
   * @return Instance container id.
   * @throws IdException
   */
  
  public Id getInstanceContainerId() throws IdException{
	  try{
		// IdComponent and AuthorizationComponent call each other: this builds an
		// AuthorizationComponent, which in turn builds a new IdComponent for the instance lookup.
		AuthorizationComponent authZ = new AuthorizationComponent(request);
	    Qualifier icq = authZ.getInstanceContainerQualifier();
	    return icq.getId();
	  }catch(SharedException se){
		   // Any SharedException, AuthorizationException included, is rethrown as IdException with
		   // only its message kept.
		   throw new IdException(se.getMessage());
	  }
	  
  }
}
