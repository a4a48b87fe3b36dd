/*
 * Holds one grant that links an agent id to a Function and a Qualifier, with effective and
 * expiration times in epoch milliseconds. Both constructors resolve the function and qualifier ids
 * through the Dummy singleton, so the ids must be org.dramedex.osid.id.Id instances known
 * there. The getters return stored fields, and the two update methods overwrite the dates in
 * place. isActiveNow compares the current time against the expiration date only. equals and
 * hashCode use the agent, function and qualifier and leave out all dates, so two grants that
 * differ only in their dates are equal.
 */
package org.dramedex.osid.authorization;

import java.sql.Timestamp;
import java.util.Date;

import org.dramedex.utils.Dummy;
import org.garnerio.shared.Id;
import org.garnerio.shared.SharedException;

/**
 * The Authorization interface refers to the associated trio of Agent, Function 
 * and Qualifier, and an effective date range. If the result of a 
 * isAuthorized() is true, then one would have an Authorization. 
 * An Authorization does not refer to an osid.authorization.Id or 
 * Authorization record or anthing of that nature.
 * 
 *
 */
public class Authorization implements org.garnerio.authorization.Authorization {

    private static final long serialVersionUID = 1L;
    /**
     * Resolved once from Dummy at construction; later changes in Dummy are not looked up again.
     */
    private org.garnerio.authorization.Function function;
    private org.garnerio.authorization.Qualifier qualifier;
    private Id agentId;
    
    /**
     * Epoch milliseconds; the three-argument constructor leaves both dates at 0.
     */
    private long effectiveDate;
    private long expirationDate;
    private Id modifiedBy;
    private long modifiedDate;
    
    /**
     * 
     * The Authorization Load constructor. Loads an Authorization object 
     * based on the information as passed in.
     * @param agentId Id
     * @param functionId Id
     * @param qualifierId Id
     * @throws SharedException
     */
    public Authorization(Id agentId,
            Id functionId,
            Id qualifierId) throws SharedException{
        
        // This constructor takes agent, function, qualifier, while the five-argument one puts the
        // agent third; since all three are Id, a swapped call still compiles but resolves the
        // wrong ids.
        Dummy dummy = Dummy.getInstance();
        // The cast throws ClassCastException for any other Id implementation; what comes back for
        // an id unknown to Dummy is decided by Dummy.
        this.function = dummy.getFunction((org.dramedex.osid.id.Id) functionId);
        this.qualifier = dummy.getQualifier((org.dramedex.osid.id.Id) qualifierId);
        this.agentId = agentId;
        
    }
    
    /**
     * The Authorization Load constructor. Loads an Authorization object 
     * based on the information as passed in.
     * @param functionId
     * @param qualifierId
     * @param agentId
     * @param effectiveDate
     * @param expirationDateL
     * @throws SharedException
     */
    public Authorization(Id functionId,
                         Id qualifierId,
                         Id agentId,
                         long effectiveDate,
                         long expirationDateL) throws SharedException{
        
        // The dates are stored as given, with no check that effectiveDate comes before
        // expirationDateL.
        this.function = Dummy.getInstance().getFunction((org.dramedex.osid.id.Id)functionId);
        this.qualifier = Dummy.getInstance().getQualifier((org.dramedex.osid.id.Id)qualifierId);
		this.agentId = agentId;
		
		this.effectiveDate = effectiveDate;
		this.expirationDate = expirationDateL;
		
    }
    
    /**
     * Gets the effective date of this Athorization as the
     * number of milliseconds from the epoch, January 1, 1970 00:00:00.000 GMT.
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return long The effective time (milliseconds) for this Authorization.
     */
    public long getEffectiveDate() throws org.garnerio.authorization.AuthorizationException {
        
        return effectiveDate;
        
    }
            
    /**
     * Gets the expiration date of this Actorization as the
     * number of milliseconds from the epoch, January 1, 1970 00:00:00.000 GMT.
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return long The date (milliseconds) this Authorization expires.
     */
    public long getExpirationDate() throws org.garnerio.authorization.AuthorizationException {
        
        return expirationDate;
        
    }
            
    /**
     * Gets the Id of the Agent that created this Authorization
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return osid.shared.Id The Agent that created this authorization.
     */
    public org.garnerio.shared.Id getModifiedBy() throws org.garnerio.authorization.AuthorizationException { 
        
        return modifiedBy;
    }

    /**
     * Gets the modified date of this Athorization as the
     * number of milliseconds from the epoch, January 1, 1970 00:00:00.000 GMT.
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return long The last date (milliseconds) this Authorization was modified.
     */
    public long getModifiedDate() throws org.garnerio.authorization.AuthorizationException {
        
        return modifiedDate;
        
    }
     
    /**
     * Gets the Function associated with this Athorization
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return osid.authorization.Function The Function  associated with this authorization.
     */
    public org.garnerio.authorization.Function getFunction() throws org.garnerio.authorization.AuthorizationException {
        
        return function;
        
    }
        
    /**
     * Gets the Qualifier associated with this Athorization
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return osid.authorization.Qualifier The Qualifier  associated with this authorization.
     */
    public org.garnerio.authorization.Qualifier getQualifier() throws org.garnerio.authorization.AuthorizationException {
        
        return qualifier;
        
    }
    
    /**
     * Gets the Agent associated with this Athorization.
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return osid.shared.Id The Agent associated with this authorization.
     */
    public org.garnerio.shared.Id getAgentId() throws org.garnerio.authorization.AuthorizationException { 
        
        return agentId;
            
    }
            
    /**
     * Determines if the current date is not past the expirationDate.
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return boolean true if now() <= getExpirationDate(), otherwise false.
     */
    public boolean isActiveNow() throws org.garnerio.authorization.AuthorizationException
    {
        
        
        
        Date d = new Date();
        // The Timestamp carries the same millisecond value as the Date, so the comparison is plain
        // epoch milliseconds.
        Timestamp ts = new Timestamp(d.getTime()); 

        // Inclusive at the boundary: an expiration of 1000 counts as active when the clock reads
        // exactly 1000 ms. After the three-argument constructor the expiration is 0, so any
        // present-day clock gives false. The effective date is not consulted, so a grant whose
        // effective date lies ahead still counts as active.
        if( ts.getTime() <= this.getExpirationDate())
            return true;
        
        return false;
    }
            
    /**
     * Gets the explicit flag for this Athorization.  An Explicit
     * Athorization bypasses the functionBlueprint and qualifierBlueprint.
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @return boolean True if Authorization is explicit.
     */
    public boolean isExplicit() throws org.garnerio.authorization.AuthorizationException {
        /**	not support explicit */
        return false;
    }
     
    /** Updates the expiration date of this Authorization
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @param expirationDate The date (milliseconds) this Authorization expires
     */
    public void updateExpirationDate(long expirationDate) throws org.garnerio.authorization.AuthorizationException {
        
        // Mutates this instance in place; equals and hashCode ignore dates, so hashed collections
        // holding it are unaffected.
        this.expirationDate = expirationDate;
    
    }
            
     
    
    /** Updates the effective date of this Authorization
     *
     * @throws AuthorizationException Thrown if unable to access the data.
     * @param effectiveDate The date (milliseconds) this Authorization was effective
     */
    public void updateEffectiveDate(long effectiveDate) throws org.garnerio.authorization.AuthorizationException {
        
        this.effectiveDate = effectiveDate;
    
    }
    
    
    /* 
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		
		// Folds the three equality fields with multiplier 31, so equal grants hash alike. With all
		// three null: 31*1 = 31, then 31*31 = 961, then 31*961 = 29791.
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((agentId == null) ? 0 : agentId.hashCode());
		result = PRIME * result + ((function == null) ? 0 : function.hashCode());
		result = PRIME * result + ((qualifier == null) ? 0 : qualifier.hashCode());
		
		return result;
	}

	/* 
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance is never equal to a plain
		// Authorization.
		if (getClass() != obj.getClass())
			return false;
		
		Authorization other = (Authorization) obj;
		
		if (agentId != null){
			
		    try {
				// Agents are compared with the OSID isEqual method; a SharedException from it is
				// treated as not equal instead of being propagated.
				if (!agentId.isEqual(other.agentId))
				    return false;
			} catch (SharedException e) {
			 	return false;
			}
		}
		else if (other.agentId != null)
		    return false;
		
		// Function and qualifier use their own equals; Qualifier's compares description, reference
		// name and type.
		if (function == null) {
			
			if (other.function != null)
				return false;
		
		} else if (!function.equals(other.function))
			return false;
		
		if (qualifier == null) {
			
			if (other.qualifier != null)
				return false;
		
		} else if (!qualifier.equals(other.qualifier))
			return false;
		
		return true;
	}


}
