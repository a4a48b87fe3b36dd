/*
 * Iterates once, front to back, over a Vector of Function objects using the forward-only cursor i;
 * there is no reset.
 */
package org.dramedex.osid.authorization;

import java.util.Vector;

public class FunctionIterator implements org.garnerio.authorization.FunctionIterator {
	
    private static final long serialVersionUID = 1L;
    
    private Vector<Function> vector = new Vector<Function>();
	int i = 0;
    
    /**
     * The given Vector is used directly, not copied, so later changes to it show up while
     * iterating.
     */
    public FunctionIterator(Vector<Function> vector) throws org.garnerio.authorization.AuthorizationException{
        	
        this.vector = vector;
    }
     
    public boolean hasNextFunction()
        throws org.garnerio.authorization.AuthorizationException{
    	
    	if (i < vector.size()){
			
		    return true;
		}
		else
			return false;			 
    }
     
    public Function nextFunction()
        throws org.garnerio.authorization.AuthorizationException{
         try{
			// The exception raised here is caught by the Throwable handler below, so reading past
			// the end reaches callers as "Operation failed".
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
