package org.dramedex.components;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.osid.authentication.AuthenticationKerberosType;
import org.dramedex.osid.authentication.AuthenticationLDAPType;
import org.dramedex.osid.authentication.AuthenticationUserPasswordType;
import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Context;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.OsidLoader;
import org.garnerio.authentication.AuthenticationException;
import org.garnerio.authentication.AuthenticationManager;
import org.garnerio.shared.Id;
import org.garnerio.shared.Type;

/**
 * This component arrange different AuthenticationManager implementations,
 * the one used being named in the configuration file.
 */
public class AuthenticationComponent {

  /** The Type object for the AuthenticationLDAPType. */
  public final static Type LDAP_TYPE = new AuthenticationLDAPType(
      "DRAMEDEX.ORG", "AUTHENTICATION", "LDAP", "LDAP Authentication");

  /** The Type object for the AuthenticationKerberosType. */
  public final static Type KERBEROS_TYPE = new AuthenticationKerberosType(
          "AUTH OWNER", "AUTHENTICATION", "KERBEROS", 
          "KERBEROS Authentication");

  /** The Type object for the AuthenticationUserPasswordType. */
  public final static Type USER_PASSWORD_TYPE = new AuthenticationUserPasswordType(
          "AUTH OWNER", "AUTHENTICATION", "USER-PASSWORD", 
          "USER-PASSWORD Authentication");

  /** Define the key for the authentication user. */
  private static final String key_user = "user";

  /** Define the key for the authentication pasword. */
  private static final String key_password = "password";

  /**
   * A org.garnerio.authentication.AuthenticationManager object to access
   * AuthenticationManager methods.
   */
  private AuthenticationManager aManager = null;

  /** An user parameter. */
  private String user = null;

  /** An password parameter. */
  private String password = null;

  /**
   * Read by initialize, so both constructors set it before that call.
   */
  protected HttpServletRequest request = null;
  /**
   * Constructs the AuthenticationManager with the context information for the
   * standard configuration.
   */
  public AuthenticationComponent(HttpServletRequest request) {	  
	// Without user and password only the request is placed in the context.
	this.request = request;
    initialize();
  }

  /**
   * Constructs the AuthenticationManager with the context information for the
   * user/password configuration.
   * 
   * @param user Identifier of the user.
   * @param password Password of the user.
   */
  public AuthenticationComponent(HttpServletRequest request, String user, String password) {
	// User and password are stored before initialize so it can add them to the context.
	this.request = request;
    this.user = user;
    this.password = password;
    initialize();
  }

  /**
   * Initialize the aManager with the implementation named in the properties config file.
   */
  private void initialize() {
    try {
      OsidContext ctx = new OsidContext();
      Context context = new Context();
      context.setRequest(request);
      ctx.assignContext("context", context);
      // Credentials are passed only when both are non-null; supplying just one of them is the same
      // as supplying none.
      if (user != null && password != null) {
        // Stored under the keys "user" and "password" next to the request context.
        ctx.assignContext(key_user, user);
        ctx.assignContext(key_password, password);
      }
      Properties configuration = new Properties();
      String nameImplementation = ConfigurationProperties.getInstance()
          .getPropertyValue("authentication_implementation");
      // Loaded from the authentication_implementation property; any failure is logged and fails
      // the construction, as in the other components.
      aManager = (AuthenticationManager) OsidLoader.getManager(
          "org.garnerio.authentication.AuthenticationManager", nameImplementation,
          ctx, configuration);
    } catch (OsidException e1) {
      ConfigurationProperties.getInstance().logError(e1);
      throw new IllegalStateException("AuthenticationManager not loaded", e1);
    } catch (Exception e) {
      ConfigurationProperties.getInstance().logError(e);
      throw new IllegalStateException("AuthenticationManager not loaded", e);
    }
  }

  /**
   * The function that call the isUserAuthenticated function of the provide
   * package.
   * 
   * @return boolean The value returned by aManager.isUserAuthenticated
   * @throws org.garnerio.authentication.AuthenticationException
   */
  public boolean isUserAuthenticated() throws AuthenticationException {
    // No authentication type is named here; null is passed and the type constants above are not
    // used.
    return aManager.isUserAuthenticated(null);
  }

  /**
   * Get the ID of the current user credentials.
   * 
   * @return Id of the user.
   * @throws org.garnerio.authentication.AuthenticationException
   */
  public Id getUserId() throws AuthenticationException {
    return aManager.getUserId(null);
  }

  /**
   * Authenticate the current user.
   * 
   * @param type Type of authentication. 
   * @throws org.garnerio.authentication.AuthenticationException
   */
  public void authenticateUser(Type type) throws AuthenticationException {
    // Callers pick the type, such as LDAP_TYPE, KERBEROS_TYPE or USER_PASSWORD_TYPE.
    aManager.authenticateUser(type);
  }
}
