/*
 * Walks a caller-supplied Vector of Authorization objects from the front with the cursor i, which
 * only moves forward, so an instance can be read through once and never rewound.
 */
package org.dramedex.osid.authorization;

import java.util.Vector;

public class AuthorizationIterator implements org.garnerio.authorization.AuthorizationIterator {

    private static final long serialVersionUID = 1L;
    private Vector<Authorization> vector = new Vector<Authorization>();
    int i = 0;
    
	/**
	 * Keeps the caller's Vector object itself, so elements added to it before the cursor reaches
	 * the end are still returned.
	 */
	public AuthorizationIterator(Vector<Authorization> vector) throws org.garnerio.authorization.AuthorizationException{
        		
	        this.vector = vector;
    }   
     
    public boolean hasNextAuthorization()
        throws org.garnerio.authorization.AuthorizationException {
    	
    	if (i < vector.size()){
			
    	    return true;
		}
		else
			return false;
    }
     
    public Authorization nextAuthorization()
        throws org.garnerio.authorization.AuthorizationException {
         try{
			// The exhaustion exception thrown here is caught by the Throwable handler below, so
			// callers see "Operation failed" for reading past the end as well.
			if (i >= vector.size()){
		    	
			    throw new org.garnerio.authorization.AuthorizationException("Iterator has no more elements ");
			}
		
			return vector.elementAt(i++);
		}
		catch (Throwable th) {
		
		    throw new org.garnerio.authorization.AuthorizationException("Operation failed ");
		}        
    }
}
