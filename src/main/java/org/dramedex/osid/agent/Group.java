/*
 * A group is an Agent that also has an editable description and a Hashtable of members keyed by
 * display name. add registers each member in the Dummy registry under its Id string and then
 * stores it in the table. getMembers and contains read only that table. Because of the name key,
 * membership and lookup depend on display names, not on Ids. getMembersRecursiu flattens a group
 * and its nested groups depth-first. remove and getGroups only report that they are not
 * implemented.
 */
package org.dramedex.osid.agent;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Dummy;
import org.garnerio.agent.AgentException;
import org.garnerio.shared.Id;
import org.garnerio.shared.Properties;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.Type;

/**
 * Representa un grup del sistema
 *
 */
public class Group extends Agent implements org.garnerio.agent.Group {
	/** serial version UID */
	private static final long serialVersionUID = 1L;
	/** descripcio del grup */
	private String description;
	/** conjunt d'agents i grups del grup, indexats pel nom per mostrar */
	private Hashtable<String, org.garnerio.agent.Agent> ht = new Hashtable<String, org.garnerio.agent.Agent>();
	
	/**
	 * Constructor de la classe Group
	 * 
	 * @param id identificador del grup
	 * @param displayName nom del grup per mostrar
	 * @param type tipus del grup
	 * @param description descripcio del grup
	 * @param properties propietats del grup
	 */
	public Group(Id id, String displayName, Type type, String description, Properties properties) {
		// The superclass constructor applies its casts, so the Id, type and properties must be
		// this project's concrete classes.
		super(id, displayName, type, properties);
		this.description = description;
	}
	
    /**
     * OSID Version 2
     *
     * Changes the description used for display purposes.
     *
     * @param description the new description of this group
     * @throws AgentException if unable to complete request
     */
    public void updateDescription(String description) throws AgentException{
    	this.description = description;
    }

    /**
     * OSID Version 2
     *
     * Returns the description used for display purposes.
     *
     * @return description of the group
     * @throws AgentException if unable to complete request
     */
    public String getDescription() throws AgentException{
    	return this.description;
    }

    /**
     * OSID Version 2
     * 
     * Adds an <code>Agent</code> as a member of this group.
     * 
     * @param memberOrGroup the <code>Agent</code> or <code>Group</code> to add
     * @throws AgentException if unable to complete request
     */
    public void add(org.garnerio.agent.Agent memberOrGroup) throws AgentException{
    	try {
			// The registry entry is made first, so if reading the Id string fails, the member
			// table is left unchanged. A member that is not this project's Agent class throws
			// ClassCastException, which the catch below does not handle.
			Dummy.getInstance().putAgent(memberOrGroup.getId().getIdString(), (Agent)memberOrGroup);
			// Keying by display name means a second member with the same name replaces the first.
			// A null display name makes Hashtable throw NullPointerException.
			ht.put(memberOrGroup.getDisplayName(), memberOrGroup);
		} catch (SharedException e) {
			// The original SharedException and its message are dropped; callers only see the
			// generic message.
			throw new AgentException("Operation failed ");
		}
    }

    /**
     * OSID Version 2
     * 
     * Not implemented.
     *
     * @param memberOrGroup the <code>Agent</code> or <code>Group</code> to
     *        remove
     * @throws AgentException if unable to complete request
     */
    public void remove(org.garnerio.agent.Agent memberOrGroup) throws AgentException{
    	ConfigurationProperties.getInstance().notImplemented("Group:remove is not implemented");
    }

    /**
     * OSID Version 2
     * 
     * Gets the <code>Agent</code> that are direct members of this group.
     *
     * @param includeSubgroups not taken into account
     * @return the members of this group
     * @throws AgentException if unable to complete request
     */
    public org.garnerio.agent.AgentIterator getMembers(boolean includeSubgroups) throws AgentException{
    	
    	// A new vector is built on each call, so the returned iterator does not see members added
    	// later. includeSubgroups is ignored and only direct members are listed.
    	Vector<Agent> vector = new Vector<Agent>();
    	
    	Agent agent = null;
    	
    	// Members come out in Hashtable key order, which need not be the order in which they were
    	// added.
    	Enumeration<String> e = ht.keys();
    	
    	String key = null;
    	while (e.hasMoreElements()){
    		key = e.nextElement();
    		// The cast to this project's Agent is needed because AgentIterator only holds that
    		// class.
    		agent = (Agent)ht.get(key);
    		vector.add(agent);
    	}
    	
    	return new AgentIterator(vector);
    }

    /**
     * Afegeix l'agent al vector i, si es un grup, tots els seus membres
     * recursivament
     * 
     * @param agent agent a afegir
     * @param vector conjunt on s'afegeixen els agents
     * @throws AgentException
     */
    private void getMembersRecursiu(Agent agent, Vector<Agent> vector) throws AgentException{
    	// The agent is added before its members, so each group comes before its contents. For a
    	// group G holding agent A, the vector ends up as G, then A.
    	vector.add(agent);
		if (agent instanceof Group) {
			
			Group group = (Group)agent;
			try {
				// An empty member table skips the enumeration, so a childless group adds only
				// itself.
				if (!group.ht.isEmpty()){
					
					Enumeration<org.garnerio.agent.Agent> enumeration = group.ht.elements();
					
			    	while (enumeration.hasMoreElements()){
			    		getMembersRecursiu((Agent)enumeration.nextElement(), vector);
			    	}
			    }
			} catch (AgentException e) {
				// An AgentException from a nested call is replaced with the generic message, one
				// layer of wrapping per level of nesting.
				throw new AgentException("Operation failed ");
			}        		
		}
    }
    
    /**
     * OSID Version 2
     *
     * Not implemented; returns <code>null</code>.
     *
     * @param includeSubgroups <code>true</code> to get all groups in subgroups
     *        recursively, <code>false</code> to return only the groups of this
     *        group
     * @return <code>null</code>
     * @throws AgentException if unable to complete request
     */
    public org.garnerio.agent.AgentIterator getGroups(boolean includeSubgroups) throws AgentException{
    	ConfigurationProperties.getInstance().notImplemented("Group:getGroups is not implemented");
    	return null;
    }
    
    /**
     * OSID Version 2
     * 
     * Mira si un <code>Agent</code> forma part d'aquest grup. Si no hi es
     * directament i es demana cercar als subgrups, llenca una excepcio.
     *
     * @param memberOrGroup an <code>Agent</code> or <code>Group</code>
     * @param searchSubgroups <code>true</code> to check all member in subgroups
     *        recursively, <code>false</code> to return only the members of this
     *        group
     * @return <code>true</code> if <code>memberOrGroup</code> is an Agent of
     *         this group, <code>false</code> otherwise
     * @throws AgentException if unable to complete request
     */
    public boolean contains(org.garnerio.agent.Agent memberOrGroup, boolean searchSubgroups) throws AgentException{
    	Agent member = null;
    	boolean resultat = false;
    	// Membership is tested by display name only, so a different agent with the same name
    	// counts as a member. A null name makes Hashtable.get throw NullPointerException.
    	member = (Agent)ht.get(memberOrGroup.getDisplayName());
    	if (member!=null){
    		resultat = true;
    	}
    	else if (searchSubgroups){
    		// A direct hit returns true whatever the flag is. A miss with searchSubgroups true
    		// throws instead of returning false.
    		throw new AgentException("Unimplemented method ");
    	}
    	return resultat;
    }    
}
