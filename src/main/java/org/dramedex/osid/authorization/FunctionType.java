/*
 * Type subclass for classifying authorization functions; it passes its four strings to
 * org.garnerio.shared.Type and adds nothing else.
 */
package org.dramedex.osid.authorization;

public class FunctionType extends org.garnerio.shared.Type {
    	
    private static final long serialVersionUID = 1L;

	public FunctionType(String authority,
    									String domain,
    									String keyword,
    									String description){
    									 
	    super(authority,
	            domain,
	            keyword,
	            description);
    }


}
