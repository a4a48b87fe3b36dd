/*
 * Gives Kerberos authentication its own subclass of org.garnerio.shared.Type. It adds no state or
 * behaviour of its own, and it holds only the four strings that its constructor passes up.
 */
package org.dramedex.osid.authentication;

import org.garnerio.shared.Type;

/**
 * AuthenticationKerberosType class will identify the provider for authentication and represent the Kerberos type
 * associate with it.  As per specification with the Kerberos authentication type
 * 
 *
 */
public class AuthenticationKerberosType extends Type {
    private static final long serialVersionUID = 1L;
    
    /**
     * The authority, domain, keyword and description strings go unchanged to the superclass, which
     * stores them.
     */
    public AuthenticationKerberosType( String authority,
            String domain,
            String keyword,
            String description){
    
        super( authority,
                domain,
                keyword,
                description);
    }

}
