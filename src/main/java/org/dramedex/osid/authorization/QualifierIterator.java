/*
 * Reads a Vector of Qualifier objects once, front to back, with the forward-only cursor i;
 * getChildren and getParents give it a freshly copied Vector each time.
 */
package org.dramedex.osid.authorization;

import java.util.Vector;

public class QualifierIterator implements org.garnerio.authorization.QualifierIterator {

    private static final long serialVersionUID = 1L;
    private Vector<Qualifier> vector = new Vector<Qualifier>();
    int i = 0;
    
	/**
	 * The Vector is kept by reference and not copied, so its contents at the time of each read
	 * decide what is returned.
	 */
	public QualifierIterator(Vector<Qualifier> vector) throws org.garnerio.authorization.AuthorizationException{
        		
	        this.vector = vector;
    }      
     
    public boolean hasNextQualifier()
        throws org.garnerio.authorization.AuthorizationException {
    	
    	if (i < vector.size()){
			
    	    return true;
		}
		else
			return false;		
    }
     
    public Qualifier nextQualifier()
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
