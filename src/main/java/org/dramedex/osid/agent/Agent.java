/*
 * Holds an agent's Id, display name, type and properties, all set once by the constructor and read
 * back by the getters. Groups and the agent manager build on it. getProperties wraps the single
 * properties object in a one-element iterator, and getPropertiesByType returns that same object
 * whatever type is asked for. equals and hashCode both use the name, properties and type but not
 * the Id, so they agree with each other.
 */
package org.dramedex.osid.agent;

import java.util.Vector;

import org.dramedex.osid.id.Id;
import org.dramedex.osid.shared.Properties;
import org.garnerio.agent.AgentException;
import org.garnerio.shared.PropertiesIterator;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.Type;
import org.garnerio.shared.TypeIterator;

/**
 * Representa un agent o membre del sistema
 */
public class Agent implements org.garnerio.agent.Agent {
	/** serial version UID */
	private static final long serialVersionUID = 1L;
	/** nom per mostrar */
	private String name;
	/** tipus de l'agent */
	private AgentType tipus;
	/** conjunt de propietats de l'agent */
	private Properties properties;
	/** identificador de l'agent */
	private Id id;

	/**
	 * Constructor de la classe Agent
	 * 
	 * @param id identificador
	 * @param displayName nom per mostrar
	 * @param type tipus de l'agent
	 * @param properties conjunt de propietats de l'agent
	 */
	public Agent (org.garnerio.shared.Id id, String displayName, Type type, org.garnerio.shared.Properties properties){
		// Each argument is cast to this project's concrete class, so another implementation of the
		// OSID interface throws ClassCastException here. A null argument passes the cast and is
		// stored as null.
		this.id = (org.dramedex.osid.id.Id) id;
		this.name = displayName;
		// GroupType extends AgentType, so group types pass this cast too.
		this.tipus = (AgentType)type;
		this.properties = (Properties) properties;
	}
	
    /**
     * OSID Version 2
     * 
     * Returns the display name of this <code>Agent</code>.
     *
     * @return the display name of the <code>Agent</code>
     * @throws AgentException if unable to complete request
     */
    public String getDisplayName() throws AgentException{
    	return this.name;
    }

    /**
     * OSID Version 2
     * 
     * Returns the unique <code>Id</code> of this <code>Agent</code>.
     *
     * @return the Id of the Agent
     * @throws AgentException if unable to complete request
     */
    public org.garnerio.shared.Id getId() throws AgentException{
    	return id;
    }
    
    /**
     * OSID Version 2
     *
     * Returns the <code>Properties</code> for this the agent, wrapped in an
     * iterator. Returns <code>null</code> if the iterator cannot be created.
     * 
     * @return the properties for this agent
     * @throws AgentException if unable to complete request
     */
    public PropertiesIterator getProperties() throws AgentException{
    	// The vector always holds exactly one element, even when properties is null, because
    	// Vector accepts null entries.
    	Vector<Properties> vector = new Vector<Properties>();
    	vector.add(properties);
    	
    	try {
			return new org.dramedex.osid.shared.PropertiesIterator(vector);
		} catch (SharedException e) {
			// A failure to build the iterator is not passed on; callers must be ready for a null
			// result instead of an exception.
			return null;
		}
    }
    
    /**
     * OSID Version 2
     * 
     * Gets the <code>Properties</code> for this agent. The given
     * <code>Type</code> is not taken into account.
     * 
     * @param propertiesType the type of properties
     * @return the properties for this agent
     * @throws AgentException if unable to complete request
     */
    public org.garnerio.shared.Properties getPropertiesByType(Type propertiesType) throws AgentException{    	
    	// The same object comes back for every propertiesType, including null, and it is null when
    	// the agent was built without properties.
    	return properties;
    }
    
    /**
     * OSID Version 2
     * 
     * Not supported; always returns <code>null</code>.
     *
     * @return <code>null</code>
     * @throws AgentException if unable to complete request
     */
    public TypeIterator getPropertiesTypes() throws AgentException{
    	return null;
    }


    /**
     * OSID Version 2
     * 
     * Gets the Type of this agent.
     * 
     * @return the type of this agent
     * @throws AgentException if unable to complete request
     */
    public Type getType() throws AgentException{
    	return tipus;
    }
    
    /**
     * Like getPropertiesTypes, this returns null, so neither spelling yields a list of property
     * types.
     */
    public TypeIterator getPropertyTypes() throws AgentException{
    	return null;
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash folds in name, properties and type in that order and leaves out the Id,
		// matching equals. With all three null the result is 31*(31*(31*1+0)+0)+0 = 29791.
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((name == null) ? 0 : name.hashCode());
		result = PRIME * result + ((properties == null) ? 0 : properties.hashCode());
		result = PRIME * result + ((tipus == null) ? 0 : tipus.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so a Group never equals a plain Agent even when name,
		// properties and type are the same.
		if (getClass() != obj.getClass())
			return false;
		final Agent other = (Agent) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (properties == null) {
			if (other.properties != null)
				return false;
		} else if (!properties.equals(other.properties))
			return false;
		// The type is compared with Type.isEqual rather than equals. As with the name and
		// properties, two null types count as equal.
		if (tipus == null) {
			if (other.tipus != null)
				return false;
		} else if (!tipus.isEqual(other.tipus))
			return false;
		// Two agents with different Ids are equal here when name, properties and type all match.
		return true;
	}
}
