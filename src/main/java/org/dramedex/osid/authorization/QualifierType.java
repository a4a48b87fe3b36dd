/*
 * Type for qualifiers; Qualifier's constructor casts its type argument to this class and compares
 * it with isEqual in equals.
 */
package org.dramedex.osid.authorization;

public class QualifierType extends org.garnerio.shared.Type {
       
    private static final long serialVersionUID = 1L;

	public QualifierType(String authority,
    									String domain,
    									String keyword,
    									String description){
    									 
	    super(authority,
	            domain,
	            keyword,
	            description);
    }

}
