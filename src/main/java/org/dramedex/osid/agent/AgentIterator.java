/*
 * Walks a vector of Agent objects forward, once, using the index i. hasNextAgent only checks the
 * index, while nextAgent returns the element and advances the index. Calling nextAgent past the
 * end throws AgentException. There is no way to reset the index.
 */
package org.dramedex.osid.agent;

import java.util.Vector;

import org.garnerio.agent.AgentException;

/**
 * Itera sobre un vector d'objectes Agent
 */
public class AgentIterator implements org.garnerio.agent.AgentIterator {
	/** serial version UID */
	private static final long serialVersionUID = 1L;
    /** vector d'agents */
	private Vector<Agent> vector = new Vector<Agent>();
	/** index d'iteracio */
	private int i=0;
	
	/**
	 * Constructor de la classe AgentIterator
	 * 
	 * @param vector vector d'agents
	 * @throws AgentException
	 */
	public AgentIterator(Vector<Agent> vector)throws AgentException{
		// The caller's vector itself is stored, replacing the empty one from the field
		// initializer, so changes the caller makes later show up in the iteration. A null vector
		// makes the first call throw NullPointerException.
		this.vector = vector;
	}
	
	
	/** (non-Javadoc)
	 * Returns <code>true</code> if there is more members in this iterator, 
	 * <code>false</code> otherwise.
	 * 
	 * @return <code>true</code> if there is more members in this iterator, 
	 * <code>false</code> otherwise
	 * @throws AgentException if unable to complete request
	 */
	public boolean hasNextAgent() throws AgentException{
		if (i<vector.size()){
			return true;
		}
		return false;
	}
	
	/** (non-Javadoc)
	 * Gets the next <code>Agent</code> in this iteration.
	 * 
	 * @return the next <code>Agent</code> in this iteration
	 * @throws AgentException if there are no more elements
	 */
	public Agent nextAgent() throws AgentException{
		if (i<vector.size()){
			// The post-increment returns the element at i and then moves on. With three agents the
			// calls return indices 0, 1 and 2, and a fourth call throws.
			return vector.elementAt(i++);
		}
		else{
			throw new AgentException("Iterator has no more elements ");
		}
	}
}
