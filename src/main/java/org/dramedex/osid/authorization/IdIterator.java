/*
 * Walks a Vector of org.garnerio.shared.Id values once, front to back, with the forward-only cursor i;
 * both methods report errors as AuthorizationException.
 */
package org.dramedex.osid.authorization;

import java.util.Vector;

import org.garnerio.shared.Id;

public class IdIterator implements org.garnerio.shared.IdIterator {
    private static final long serialVersionUID = 1L;

    private Vector<Id> vector = new Vector<Id>();
    int i = 0;
    
    /**
     * Holds the caller's Vector by reference, so additions made to it before the end is reached
     * are still returned.
     */
    public IdIterator(Vector<Id> vector) throws org.garnerio.authorization.AuthorizationException {
        	
        this.vector = vector;
    }
     
    public boolean hasNextId()
        throws org.garnerio.authorization.AuthorizationException {
    	
    	if (i < vector.size()){
			
    	    return true;
		}
		else
			return false;          
    }
     
    public org.garnerio.shared.Id nextId()
        throws org.garnerio.authorization.AuthorizationException {
         try{
			// The exception thrown here is caught by the Throwable handler below, so reading past
			// the end surfaces as "Operation failed".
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
