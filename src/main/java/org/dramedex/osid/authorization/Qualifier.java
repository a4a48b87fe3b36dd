/*
 * Represents one node of a qualifier hierarchy, holding its id, display name, description and
 * QualifierType, plus parent and child maps keyed by id string. addParent resolves the parent
 * through the Dummy singleton and then asks that parent to record this node as a child, so both
 * sides are linked. addChild alone records only the parent's side. getParents and getChildren copy
 * the current map values into a QualifierIterator, and isChildOf and isParentOf look only one
 * level up or down. equals and hashCode use description, reference name and type, not the id or
 * the links.
 */
package org.dramedex.osid.authorization;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.dramedex.utils.Dummy;
import org.garnerio.shared.Id;
import org.garnerio.shared.SharedException;

/**
 * The Qualifier class represents the point of dependency.  A Qualifier
 * defines a runtime value that is passed to an Authorization to imply the
 * applicability of that Authorization within the domain.  Examples of 
 * Qualifiers would be a department, an operating context, or a workflow
 * state.
 * 
 *
 */
public class Qualifier implements org.garnerio.authorization.Qualifier {
      
    private static final long serialVersionUID = 1L;
 
    private Id id;
    private String referenceName;
    private QualifierType type;
    private String description;
    /**
     * Keyed by getIdString of the linked qualifier, so adding the same id again replaces the entry
     * instead of duplicating it.
     */
    private Hashtable<String, Qualifier> parents = new Hashtable<String, Qualifier>();
    private Hashtable<String, Qualifier> children = new Hashtable<String, Qualifier>();
    
    public Qualifier(Id qualifierId, 
            String displayName, 
            String description,
            org.garnerio.shared.Type qualifierType){
        
        this.id = qualifierId;
        this.referenceName = displayName;
        // Throws ClassCastException unless the argument is a QualifierType; a null type passes and
        // is handled in equals and hashCode.
        this.type = (QualifierType)qualifierType;
        this.description = description;
        
    }
    
    public Id getId() throws org.garnerio.authorization.AuthorizationException { 
        
        return this.id;
    }
            
    public String getReferenceName() throws org.garnerio.authorization.AuthorizationException { 
        
        return this.referenceName;
    }
            
    public String getDescription() throws org.garnerio.authorization.AuthorizationException { 
        
        return this.description;
        
    }
            
    public boolean isParent() throws org.garnerio.authorization.AuthorizationException { 
        
        return !children.isEmpty();
    }

    public org.garnerio.shared.Type getQualifierType() throws org.garnerio.authorization.AuthorizationException { 
        
        return this.type;
     
    }
    
    public void updateDescription(String description) throws org.garnerio.authorization.AuthorizationException {
        
        this.description = description;
    }
     
    public void addParent(Id parentQualifierId) throws org.garnerio.authorization.AuthorizationException {

        // A null id is ignored silently; no exception is thrown.
        if(parentQualifierId != null){
            try {
                // The parent must be reachable through Dummy, and the cast requires the project's
                // own Id class.
                Qualifier parent = Dummy.getInstance().getQualifier((org.dramedex.osid.id.Id)parentQualifierId);
                parents.put(parentQualifierId.getIdString(), parent);
                
                // The check stops the parent's map from being rewritten for a child it already
                // holds. addChild on the parent looks this qualifier up in Dummy by its own id, so
                // this node must be registered there as well.
                if(!parent.isParentOf(getId())){
                    parent.addChild(getId());
                }
            } catch (SharedException e) {
                throw new org.garnerio.authorization.AuthorizationException("Operation failed ");
            }
        }
    }
            
    public void removeParent(Id parentQualifierId) 
    throws org.garnerio.authorization.AuthorizationException {
        
        
    }
            
    public void changeParent(Id oldParentId, Id newParentId) throws org.garnerio.authorization.AuthorizationException {
        
        
    }
            
    public void addChild(Id childQualifierId) throws org.garnerio.authorization.AuthorizationException {
        
        if(childQualifierId != null){
            try {
                Qualifier child = Dummy.getInstance().getQualifier((org.dramedex.osid.id.Id)childQualifierId);
                // Records only this side of the link: the child's parents map is left alone, so
                // isChildOf on the child stays false unless addParent is also called.
                children.put(childQualifierId.getIdString(), child);
            } catch (SharedException e) {
                throw new org.garnerio.authorization.AuthorizationException("Operation failed ");
            }
        }
    }

    public boolean isChildOf(Id parentId) throws org.garnerio.authorization.AuthorizationException {
        
        try {
            // Checks direct parents only; a grandparent is not found here.
            if((parentId != null) && (parents.containsKey(parentId.getIdString()))){
                
                return true;
            }
        } catch (SharedException e) {
            
            throw new org.garnerio.authorization.AuthorizationException("Operation failed ");
        }
            
        return false;
    }
            
    public boolean isParentOf(Id childId) throws org.garnerio.authorization.AuthorizationException {
        try {
            if((childId != null) && (children.containsKey(childId.getIdString()))){
                
                return true;
            }
        } catch (SharedException e) {
            throw new org.garnerio.authorization.AuthorizationException("Operation failed ");
         }
        
        return false;
    }

    public boolean isDescendantOf(Id ancestorId) throws org.garnerio.authorization.AuthorizationException {
        
        return false;
    }

    public QualifierIterator getChildren() throws org.garnerio.authorization.AuthorizationException {
        
        // Values are copied into a fresh Vector, so the returned iterator is a snapshot that later
        // links do not change; the order follows the Hashtable, not insertion.
        Collection<Qualifier> cValues = children.values();
        Vector<Qualifier> v = new Vector<Qualifier>();
        Iterator<Qualifier> iValues = cValues.iterator();
        while (iValues.hasNext()) {
            v.add(iValues.next());
        }

        try {
            return new QualifierIterator(v);
        }catch (SharedException e) {
           
            throw new org.garnerio.authorization.AuthorizationException("Operation failed ");
        }
    }

    public QualifierIterator getParents() throws org.garnerio.authorization.AuthorizationException {
        // Same snapshot approach as getChildren, applied to the parents map.
        Collection<Qualifier> cValues = parents.values();
        Vector<Qualifier> v = new Vector<Qualifier>();
        Iterator<Qualifier> iValues = cValues.iterator();
        while (iValues.hasNext()) {
            v.add(iValues.next());
        }

        try {
            return new QualifierIterator(v);
        }catch (SharedException e) {
          
            throw new org.garnerio.authorization.AuthorizationException("Operation failed ");
        }
    }
    
    @Override
    	public int hashCode() {
    		
    		final int PRIME = 31;
    		int result = 1;
    		// Built from the same three fields that equals compares, so equal qualifiers get equal
    		// hashes; the id and the parent and child maps are left out.
    		result = PRIME * result + ((description == null) ? 0 : description.hashCode());
    		result = PRIME * result + ((referenceName == null) ? 0 : referenceName.hashCode());
    		result = PRIME * result + ((type == null) ? 0 : type.hashCode());
    		return result;
    	}

    	@Override
    	public boolean equals(Object obj) {
    		if (this == obj)
    			return true;
    		if (obj == null)
    			return false;
    		if (getClass() != obj.getClass())
    			return false;
    		final Qualifier other = (Qualifier) obj;
    		if (description == null) {
    			if (other.description != null)
    				return false;
    		} else if (!description.equals(other.description))
    			return false;
    		if (referenceName == null) {
    			if (other.referenceName != null)
    				return false;
    		} else if (!referenceName.equals(other.referenceName))
    			return false;
    		
    		// Types are compared with isEqual from org.garnerio.shared.Type rather than with equals.
    		if (type == null){		
    			if (other.type != null)
    				return false;
    		
    		}else if (!type.isEqual(other.type))
    			return false;
    		
    		return true;
    	}

}
