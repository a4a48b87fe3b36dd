/*
 * Marks the user-and-password authentication type as an org.garnerio.shared.Type subclass.
 * AuthenticationManager.authenticateUser checks its argument with instanceof against this class,
 * and only then compares the context credentials with the configured ones.
 */
package org.dramedex.osid.authentication;

import org.garnerio.shared.Type;

/**
 * AuthenticationUserPasswordType class will identify the provider for authentication and define type
 * associate with the user and password provided as per specification with the UserPassword authentication type.
 * 
 */
public class AuthenticationUserPasswordType extends Type {
   
    private static final long serialVersionUID = 1L;
    
    public AuthenticationUserPasswordType(String authority,
                                          String domain,
                                          String keyword,
                                          String description) {
    
        // Passes all four strings straight to org.garnerio.shared.Type, which holds them.
        super(authority,
              domain,
              keyword,
              description);
    }
}
