/*
 * Plain subclass of org.garnerio.shared.Type in the authorization package; every constructor argument
 * goes unchanged to the superclass.
 */
package org.dramedex.osid.authorization;

public class Type extends org.garnerio.shared.Type {
    	
    private static final long serialVersionUID = 1L;

	public Type(String authority,
    									String domain,
    									String keyword,
    									String description){
    									 
	    super(authority,
	            domain,
	            keyword,
	            description);
    }

}
