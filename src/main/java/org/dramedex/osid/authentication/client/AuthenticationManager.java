/*
 * Implements the OSID authentication manager on top of two singletons. ConfigurationProperties
 * supplies the expected user and password, the ids to hand out and a test switch, and Dummy holds
 * one authenticated flag. The constructor seeds that flag from configuration, authenticateUser
 * sets it to true or false by comparing the user and password in the assigned OsidContext against
 * configured values, and isUserAuthenticated and getUserId read it back. assignOsidContext must
 * run before authenticateUser. The flag lives in Dummy rather than in this manager, so its value
 * is whatever the last writer set, whichever manager that was.
 */
package org.dramedex.osid.authentication.client;

import java.util.Vector;

import org.dramedex.components.AuthenticationComponent;
import org.dramedex.osid.authentication.AuthenticationUserPasswordType;
import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Dummy;

/**
 * 
 * 
 * This session allows the registration and management of authentication types.  An 
 * AuthenticationTypeIterator can be used to receive the Types in expected priority order.
 * Each Type corresponds to an osid.authentication.Credentials subinterface supported 
 * by the authentication service.
 * 
 */
public class AuthenticationManager implements org.garnerio.authentication.AuthenticationManager {
    /**
     * Set from ConfigurationProperties.getInstance() when the manager is made, and again by
     * authenticateUser, getUserId and isUserAuthenticated.
     */
    ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();

    private static final long serialVersionUID = 1L;
    
	/**	Assign configuration */
	private java.util.Properties configuration = null;	
    
	/**	OsidContext object */
	private org.garnerio.OsidContext context = null;
	
	/**	Constructor */
	public AuthenticationManager(){
	    
		// A failure while reading the property is only logged, so construction still completes and
		// the flag keeps whatever value Dummy already held.
		try {
		    
			Dummy.getInstance().setIsAuthenticated(ConfigurationProperties
		                                                       .getInstance()
		                                                       .getPropertyValue("authentication_authenticated"));
		}catch (Exception e){
		    
		    ConfigurationProperties.getInstance().logError(e);
		}
		
	}

	/**
     * This method will authenticate the user for the given
     * credential.
     *
     * @param authenticationType  The identification tools used to identify an authentication provided.
     * @throws AuthenticationException Thrown if user is unable to authenticate credentials
     */		
    public void authenticateUser(org.garnerio.shared.Type authenticationType)
	   												   throws org.garnerio.authentication.AuthenticationException
	       												   {
			configurationProperties = ConfigurationProperties.getInstance();

			// Only the user/password type is checked; any other type, including null since
			// instanceof is then false, is denied without touching the flag.
			if (authenticationType instanceof AuthenticationUserPasswordType){
				try{
					/**	Get user and password from OsidContext Object */
					String contextUser = (String) this.context.getContext("user");
					String contextPassword = (String) this.context.getContext("password");
					/**	Get user and password from Configuration Properties */
					String configUser = configurationProperties.getPropertyValue("authenticate_user");
					String configPassword = configurationProperties.getPropertyValue("authenticate_password");
			
					// A missing context user or password denies access but, unlike a mismatch,
					// leaves the authenticated flag as it was.
					if ((contextUser == null) || (contextPassword == null)){
						throw new org.garnerio.authentication.AuthenticationException ("Permission denied");
					}
			
					// A null configured value never matches, because equals on a non-null string
					// with null is false. Example: context user "u1" and configured user "u1" but
					// a different password sets the flag to "false" and throws.
					if (!contextUser.equals(configUser) || !contextPassword.equals(configPassword)){
						
					    Dummy.getInstance().setIsAuthenticated("false");
						throw new org.garnerio.authentication.AuthenticationException ("Permission denied");
					}
					Dummy.getInstance().setIsAuthenticated("true");	
			   }
			   catch (org.garnerio.authentication.AuthenticationException ae){
			
					// Rethrown so that the broader handlers below cannot swallow the denial and
					// make the call look successful.
					throw ae;
			   }
			   catch (org.garnerio.OsidException oe){
			
					oe.printStackTrace();
					throw new org.garnerio.authentication.AuthenticationException ("Operation failed ");
			   }
		       catch (Exception e){
		    	   e.printStackTrace();
		    	   throw new org.garnerio.authentication.AuthenticationException ("Operation failed ");
		       }
		}
		else {
			throw new org.garnerio.authentication.AuthenticationException ("Permission denied");
		}
	}
    

	/**
     * 
     * Destroying the credentials of the current session is not implemented.
     *
     */		
    public void destroyAuthentication(){
        
    	configurationProperties.notImplemented("AuthenticationManager::destroyAuthentication is not implemented");
    }
    
    
    /**
     *  Destroying the credentials of the current session for a particular
     *  type is not implemented.
     *
     *  @param authenticationType
     */
    public void destroyAuthenticationForType(org.garnerio.shared.Type authenticationType){
    	configurationProperties.notImplemented("AuthenticationManager::destroyAuthenticationForType is not implemented");
    	
    }
    
    
    /**
     *  Gets the authentication types that may be used to authenticate
     *  in a service-defined order.  Each type corresponds to an 
     *  osid.authentication.Credentials subinterface supported by this 
     *  sevice.
     *
     *  @return TypeIterator
     */
    public org.garnerio.shared.TypeIterator getAuthenticationTypes()
    throws org.garnerio.authentication.AuthenticationException{
        
        // The insertion order is the priority order callers receive: LDAP first, then
        // user/password, then Kerberos.
        Vector<org.garnerio.shared.Type> vector = new Vector<org.garnerio.shared.Type>();
		
		vector.addElement(AuthenticationComponent.LDAP_TYPE);
		vector.addElement(AuthenticationComponent.USER_PASSWORD_TYPE);
		vector.addElement(AuthenticationComponent.KERBEROS_TYPE);
		
		try {
			// Reuses the logging package's TypeIterator over this Vector, and maps its
			// SharedException to an AuthenticationException.
			return new org.dramedex.osid.logging.TypeIterator(vector);
		} catch (org.garnerio.shared.SharedException ex) {
            throw new org.garnerio.authentication.AuthenticationException("Operation failed ");
        }
    }
    
    
    /**
     * 
     * This method will return the user that was authenticated for the 
     * given authentication type.
     *
     * @param authenticationType  The type used to identify an anonymous user or the specific user.
     * @return id The id object for the user 
     * @throws AuthenticationException Thrown  if the credentials fail authentication service.
     */
    public org.garnerio.shared.Id getUserId(org.garnerio.shared.Type authenticationType)
        										              throws org.garnerio.authentication.AuthenticationException {
		
    	configurationProperties = ConfigurationProperties.getInstance();		
    	
		try{

			/**	test exception */
			if ("true".equals(configurationProperties.getPropertyValue("authentication_exception"))) {
			    
			    throw new org.garnerio.authentication.AuthenticationException("Test Exception");
			}
		
			org.dramedex.osid.id.Id idAgent = new org.dramedex.osid.id.Id();

			try {

				// The flag is read through isUserAuthenticated, which makes the same test-switch
				// check and answers false on any error, so errors there lead into the anonymous
				// branch.
				if (!isUserAuthenticated(authenticationType)){
					/**	Retrieving anonymous user from config file */
					String anonymousId = configurationProperties.getPropertyValue("authentication_anonymousId");

					// With no configured anonymous id, the Id object is returned without any id
					// string having been set on it.
					if(anonymousId != null)
					    idAgent.setIdString(anonymousId);
				}
				else {
				    // Every authenticated caller receives the same configured id, whatever user
				    // name was compared in authenticateUser.
				    idAgent.setIdString(configurationProperties.getPropertyValue("authentication_userId"));
				}
				
				return idAgent;
			}
			catch (org.garnerio.shared.SharedException e){
			
			    e.printStackTrace();
				return null;
			}
		}
		catch (Exception e){
		    
		    e.printStackTrace();
			return null;				    
		}
		
	}
    

	/**
     * This method will return a boolean for whether that the user
     * is authenticated for the given credentials.
     *
     * @param authenticationType  The credential used for user identification.
     * @return boolean Returns "true" if authenticated, "false" if not.
     * @throws AuthenticationException is thrown if an error is encountered.
     */
    public boolean isUserAuthenticated( org.garnerio.shared.Type authenticationType )
        												throws org.garnerio.authentication.AuthenticationException {
        	
    	try{
			configurationProperties = ConfigurationProperties.getInstance();
			/**	test exception */
			if ("true".equals(configurationProperties.getPropertyValue("authentication_exception"))) {
				
				throw new org.garnerio.authentication.AuthenticationException("test exception");
			}
			
			// Reads the flag last written by the constructor or by authenticateUser; the type
			// argument plays no part in the answer.
			return Dummy.getInstance().isAuthenticaded();
    	}
    	catch (Exception e){
    	    e.printStackTrace();
    	    // Every other failure is reported as false rather than thrown; the deliberate test
    	    // exception is no Exception and reaches the caller.
    	    return false;
    	}
 
    }


	/**
    * Gets the OsidContext used to initialize this service.
    *
    * @return org.garnerio.OsidContext this service's Context object
    * @throws org.garnerio.OsidException
    */
    public org.garnerio.OsidContext getOsidContext()
                                        throws org.garnerio.OsidException {
       
    	/**	get OsidContext */
        return this.context;
    }


   /**
   * This method is used to initialize an OsidManager with its
   * Context.
   *
	* @param context OsidContext object
	* @throws org.garnerio.OsidException 
    */
    public void assignOsidContext(org.garnerio.OsidContext context)
                                         throws org.garnerio.OsidException {
    		
    	/**	Assign OsidContext */
        this.context = context;
    }


    /**
     * Use this to initialize an OsidManager directly with configuration data. It is up
     * to the Implementor to pass whatever type of object they would like.
     *
     * @param configuration Properties object to configure the manager to operate.
     * @throws OsidException If configuration cannot be completed
     */
    public void assignConfiguration(java.util.Properties configuration)
                                             throws org.garnerio.OsidException {
     			
    	this.configuration = configuration;
    }
    
    
    /** 
     * Indicates that the OSID version is 2.0 and all of
     * its methods are available.  This method is
     * inherited by all OSID interfaces supporting OSID version
     * 2.0 or greater.
     *
     */
	public void osidVersion_2_0()
    throws org.garnerio.OsidException{
        
    }

}
