/*
 * Gives LDAP authentication its own subclass of org.garnerio.shared.Type, holding only the four
 * strings passed to its constructor. AuthenticationManager.authenticateUser acts on no type but
 * AuthenticationUserPasswordType, so a call with this type is denied.
 */
package org.dramedex.osid.authentication;

import org.garnerio.shared.Type;

/**
 * AuthenticationLDAPType class will identify the provider for authentication and represent the 
 * LDAP type associate with it.  As per specification with the LDAP authentication type.
 * 
 *
 */
public class AuthenticationLDAPType extends Type {
    private static final long serialVersionUID = 1L;
    
    public AuthenticationLDAPType(String authority,
                                  String domain,
                                  String keyword,
                                  String description) {
        
        // All four values are kept by the superclass; this class adds nothing to them.
        super(authority,
              domain,
              keyword,
              description);
    }
}
