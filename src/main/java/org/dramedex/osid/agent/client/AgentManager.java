/*
 * Creates and looks up agents and groups, keeping them in the Dummy singleton and reading its
 * setup from the ConfigurationProperties singleton. assignConfiguration builds everything in a
 * fixed order: agents first, then groups, then membership. The membership step finds agents and
 * groups by Id through getAgent and getGroup, so it needs both already registered. New Ids are
 * "agid" or "grid" followed by the current registry size plus one. Dummy flags let tests force a
 * "Test AgentException". Methods that are not implemented report through notImplemented and return
 * null.
 */
package org.dramedex.osid.agent.client;

import java.io.Serializable;
import java.util.Properties;

import org.dramedex.osid.agent.Agent;
import org.dramedex.osid.agent.AgentType;
import org.dramedex.osid.agent.Group;
import org.dramedex.osid.id.Id;
import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Dummy;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.agent.AgentException;
import org.garnerio.agent.AgentIterator;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.Type;
import org.garnerio.shared.TypeIterator;

/**
 * Gestiona els objectes Agent i Grup del sistema
 *
 */
public class AgentManager implements org.garnerio.agent.AgentManager {
	/** serial version UID */
	private static final long serialVersionUID = 1L;
	/** properties for the implementation */
	Properties configuration = null;
	/** context */
	OsidContext context = null;
    
    /**
     * OSID Version 2
     *
     * Creates a new agent in the gateway.
     * 
     * @param displayName the name of this agent to show in a GUI
     * @param agentType the agent's Type
     * @param properties properties for this agent construction
     * @return an <code>Agent</code> object for the newly created agent
     * @throws AgentException if unable to complete request
     */
    public Agent createAgent(String displayName, Type agentType, org.garnerio.shared.Properties properties) throws AgentException{
    	// The test flag is checked before any Id is made, so a forced failure registers nothing.
    	// Its message is exactly the text that crearAgents and assignConfiguration look for.
    	if (Dummy.getInstance().getCreateAgentException()){
    		throw new AgentException("Test AgentException");
    	}
    	// The number comes from the registry size, so with two agents already stored the new Id is
    	// "agid3".
    	int cont = Dummy.getInstance().getAgentsSize()+1;
    	try {
    		Id id = new Id();
			id.setIdString("agid"+cont);
			// The Agent constructor casts agentType to AgentType, so a plain Type throws
			// ClassCastException, which the catch below does not handle.
			Agent agent = new Agent(id, displayName, agentType, properties);
			// The agent is stored under the same Id string it carries, which is the key getAgent
			// and Group.add use.
			Dummy.getInstance().putAgent(id.getIdString(), agent);
			return agent;
		} catch (SharedException se) {
			throw new AgentException("Operation failed ");
		}
    }
    
    /**
     * OSID Version 2
     *
     * Creates a new group in the gateway.
     *
     * @param displayName the name of this group to show in a GUI
     * @param groupType the group's Type
     * @param description a description of this group in a GUI
     * @param properties Properties for this group
     * @return the newly created group
     * @throws AgentException if unable to complete request
     */
    public Group createGroup(String displayName, Type groupType, String description, org.garnerio.shared.Properties properties) throws AgentException{
    	if (Dummy.getInstance().getCreateGroupException()){
    		throw new AgentException("Test AgentException");
    	}
    	try {
    		// Groups are counted separately from agents, so a third group gets "grid3" however
    		// many agents exist.
    		int cont = Dummy.getInstance().getGroupsSize()+1;
    		Id id = new Id();
    		id.setIdString("grid"+cont);
    		Group group = new Group(id, displayName, groupType, description, properties);
    		// Groups go into their own store through addGroup, not putAgent, which is why getGroup
    		// and getAgent are separate lookups.
    		Dummy.getInstance().addGroup(id.getIdString(), group);
    		
			return group;
		} catch (SharedException se) {
			throw new AgentException("Operation failed ");
		}
    }
    
    /**
     * OSID Version 2
     * 
     * Not implemented.
     * 
     * @param id the agent to delete in the gateway
     */
    public void deleteAgent(org.garnerio.shared.Id id){
    	ConfigurationProperties.getInstance().notImplemented("AgentManager:deleteAgent is not implemented");
    }
    
    /**
     * OSID Version 2
     * 
     * Not implemented.
     * 
     * @param id the group to delete in the gateway
     */
    public void deleteGroup(org.garnerio.shared.Id id){
    	ConfigurationProperties.getInstance().notImplemented("AgentManager:deleteGroup is not implemented");
    }
    

    /**
     * OSID Version 2
     * 
     * Gets the agent specified by the given Id.
     *
     * @param id the Id of the agent
     * @return the agent
     * @throws AgentException if unable to complete request
     */
    public Agent getAgent(org.garnerio.shared.Id id) throws AgentException{
    	// With the test flag set this always fails. Otherwise the result is whatever Dummy returns
    	// for the Id, which afegirAgentsAgrups checks for null before using it.
    	if (Dummy.getInstance().getAgentException()){
    		throw new AgentException("Operation failed ");
    	}
    	
    	return Dummy.getInstance().getAgent(id);
    }
    
    /**
     * OSID Version 2
     * 
     * Gets all the agents.
     *
     * @return an AgentIterator
     * @throws AgentException if unable to complete request
     */
    public AgentIterator getAgents() throws AgentException{
    	return Dummy.getInstance().getAgents();
    }
    
    /**
     * OSID Version 2
     * 
     * Not implemented; returns <code>null</code>.
     *
     * @param searchCriteria the search criteria for Agents
     * @param agentSearchType the type of Agents you are querying
     * @return <code>null</code>
     */
    public AgentIterator getAgentsBySearch(Serializable searchCriteria, Type agentSearchType){
    	ConfigurationProperties.getInstance().notImplemented("AgentManager:getAgentsBySearch is not implemented");
    	return null;
    }
    
    /**
     * OSID Version 2
     *
     * Gets the agents of the given type.
     * 
     * @param type the agent type
     * @return an AgentIterator of the given type
     * @throws AgentException if unable to complete request
     */
    public org.dramedex.osid.agent.AgentIterator getAgentsByType(Type type) throws AgentException{
    	return Dummy.getInstance().getAgentsByType(type);
    }
    
    /**
     * OSID Version 2
     * 
     * Not implemented; returns <code>null</code>.
     * 
     * @return <code>null</code>
     */
    public TypeIterator getAgentSearchTypes(){
    	ConfigurationProperties.getInstance().notImplemented("AgentManager:getAgentSearchTypes is not implemented");
    	return null;
    }
    
    /**
     * OSID Version 2
     * 
     * Not implemented; returns <code>null</code>.
     * 
     * @return <code>null</code>
     */
    public TypeIterator getAgentTypes(){
    	ConfigurationProperties.getInstance().notImplemented("Agent:getAgentTypes is not implemented");
    	return null;
    }
    
    /**
     * OSID Version 2
     * 
     * Gets the group specified by the given Id.
     *
     * @param id the Id of the group
     * @return the group
     * @throws AgentException if unable to complete request
     */
    public Group getGroup(org.garnerio.shared.Id id) throws AgentException{
    	return Dummy.getInstance().getGroup(id);
    }
    
    /**
     * OSID Version 2
     * 
     * Gets all the groups.
     *
     * @return an AgentIterator of the groups
     * @throws AgentException if unable to complete request
     */
    public AgentIterator getGroups() throws AgentException{
    	return Dummy.getInstance().getGroups();
    }
    
    /**
     * OSID Version 2
     * 
     * Not implemented; returns <code>null</code>.
     * 
     * @return <code>null</code>
     */
    public TypeIterator getGroupSearchTypes(){
    	ConfigurationProperties.getInstance().notImplemented("AgentManager:getGroupSearchTypes is not implemented");
    	return null;
    }
    
    
    /**
     * OSID Version 2
     * 
     * Not implemented; returns <code>null</code>.
     *
     * @param searchCriteria the search criteria for Groups
     * @param type the type of Groups you are querying
     * @return <code>null</code>
     */
    public AgentIterator getGroupsBySearch(Serializable searchCriteria, Type type){
    	ConfigurationProperties.getInstance().notImplemented("AgentManager:getGroupsBySearch is not implemented");
    	return null;
    }
    
    
    /**
     * OSID Version 2
     * 
     * Gets the groups of the given type.
     * 
     * @param groupType the group type
     * @return an AgentIterator of the given type
     * @throws AgentException if unable to complete request
     */
    public org.dramedex.osid.agent.AgentIterator getGroupsByType(Type groupType) throws AgentException{
    	// Dummy's method name is used as it stands.
    	return Dummy.getInstance().getGrupsByType(groupType);
    }
    
    /**
     * OSID Version 2
     * 
     * Not implemented; returns <code>null</code>.
     * 
     * @return <code>null</code>
     */
    public TypeIterator getGroupTypes(){
    	ConfigurationProperties.getInstance().notImplemented("AgentManager:getGroupTypes is not implemented");
    	return null;
    }
    
    /**
     * OSID Version 2
     * 
     * Not implemented; returns <code>null</code>.
     * 
     * @return <code>null</code>
     */

    public TypeIterator getPropertyTypes(){
    	ConfigurationProperties.getInstance().notImplemented("AgentManager:getPropertyTypes is not implemented");
    	return null;
    }
    
    /*
     * OSID Version 2
     * 
     * Returns the current OsidContext in use by this OsidManager.
     * 
     * @return the OsidContext
     */
    public OsidContext getOsidContext() throws OsidException{
    	return context;
    }
    /*
     * OSID Version 2
     * 
     * Assigns an OsidContext to this Manager.
     * 
     * @param context the OsidObject context
     */
    public void assignOsidContext(OsidContext context) throws OsidException{
    	// The context is stored without any check and getOsidContext returns it unchanged.
    	this.context = context;
    }
    
    /*
     * OSID Version 2
     * 
     * Creates the agents and groups from the configuration, adds the agents
     * to their groups and stores the given configuration. Test exceptions
     * are ignored.
     * 
     * @param configuration the configuration for the Osid Object
     */
    public void assignConfiguration(Properties configuration) throws OsidException{
        
        try {
        	// The order matters: membership looks up agents and groups by Id, so both must be
        	// created before afegirAgentsAgrups runs.
        	crearAgents();        
            crearGroups();
            afegirAgentsAgrups();
		} catch (AgentException e) {
			// Only the forced test failure is ignored, and the steps after the failing one are
			// then skipped. Any other AgentException is passed on.
			if (!e.getMessage().equals("Test AgentException")) {
				throw e;
			}
		}
		// The configuration is stored even when a test failure cut the setup short. The objects
		// built above were read from ConfigurationProperties, not from this argument.
		this.configuration = configuration;    	
    }
    
    public void osidVersion_2_0() throws OsidException {
    }
    
    /**
     * Crea els grups a partir de la configuracio,
     * incluint les propietats: nom, descripcio i tipus
     *  
     * @throws AgentException
     */
    private void crearGroups() throws AgentException{
    
    	// This call runs before the configuration is read, so it happens even when the property
    	// lookups below fail.
    	Dummy.getInstance().createGroups();
    	try {
    		
    		//Obtenim els identificadors separats per comes dels Grups
    		String[] groupIds = ConfigurationProperties.getInstance().getPropertyValue("group_property_ids").split(",");
    		
    		//Propietats del Group
    		String groupName = null;
    		String groupDescription = null;
    		String authority = null;
    		String domain = null;
    		String keyword = null;
    		String description = null;

    		//Creem els grups amb les propietats obtingudes
    		for (int i=0; i<groupIds.length; i++){
    			// Every key is built from the group id. For group id 1 with type value staff, the
    			// authority is read from group_1_staff_authority.
    			groupName = ConfigurationProperties.getInstance().getPropertyValue("group_"+ groupIds[i] +"_name");
    			groupDescription = ConfigurationProperties.getInstance().getPropertyValue("group_"+ groupIds[i] +"_description");
    			String groupTypeId = ConfigurationProperties.getInstance().getPropertyValue("group_"+ groupIds[i] +"_type");
    			authority = ConfigurationProperties.getInstance().getPropertyValue("group_"+ groupIds[i] +"_"+ groupTypeId +"_authority");
    			domain = ConfigurationProperties.getInstance().getPropertyValue("group_"+ groupIds[i] +"_"+ groupTypeId +"_domain");
    			keyword = ConfigurationProperties.getInstance().getPropertyValue("group_"+ groupIds[i] +"_"+ groupTypeId +"_keyword");
    			description = ConfigurationProperties.getInstance().getPropertyValue("group_"+ groupIds[i] +"_"+ groupTypeId +"_description");
    			
    			// The type is built as an AgentType, not a GroupType, and the group gets no
    			// properties.
    			createGroup(groupName, new AgentType(authority, domain, keyword, description), groupDescription, null);
    		}
    	} catch (AgentException e) {
    		// The test failure is passed on with its message unchanged so assignConfiguration can
    		// recognise it. Any other AgentException becomes the generic message.
    		if (e.getMessage().equals("Test AgentException")){
    			throw e;
    		}
    		else{
    			throw new AgentException("Operation failed ");
    		}
    		
    	} catch (Throwable e) {
    		// Every other failure, including runtime exceptions, ends up as the generic
    		// AgentException.
    		throw new AgentException("Operation failed ");
    	}
    }
    

    /**
     * Afegeix a cada Grup els Agents corresponents a partir de la configuracio
     * 
     * @throws SharedException
     */
    private void afegirAgentsAgrups() throws SharedException{
    	String[] groupIds = null;
    	
    	try {
    		
    		//Obtenim els identificadors dels Grups separats per comes
    		groupIds = ConfigurationProperties.getInstance().getPropertyValue("group_property_ids").split(",");
    	} catch (Exception e) {
    		// Any failure reading or splitting the group id list is reported with the generic
    		// message.
    		throw new AgentException("Operation failed ");
    	}
    	String[] groupAgentIds;
    	Group grup = null;
    	Id id = null;
    	// An empty property splits to a single empty string, since "".split(",") gives [""].
    	// Checking the first element's length is what detects an empty list.
    	if (groupIds != null && groupIds.length>0 && groupIds[0].length()>0){
    		for (int i=0; i<groupIds.length; i++){
    			// The configured id string itself becomes the group's Id for getGroup, while
    			// createGroup registered groups under generated "grid" strings, so the two must be
    			// written the same way.
    			id = new org.dramedex.osid.id.Id();
    			try {
    				//Agafem un dels identificadors de Grup
    				id.setIdString(groupIds[i]);

    				//Obtenim l'objecte grup corresponent
    				grup = getGroup(id);
    				
    				//Obtenim la llista d'identificadors Agents i Grups corresponents a aquest Grup
    				groupAgentIds = ConfigurationProperties.getInstance().getPropertyValue("group_"+ groupIds[i] +"_agents").split(",");
    				
    			} catch (Exception e) {
    				// A missing group_<id>_agents entry or a failed lookup is reported with the
    				// generic message.
    				throw new AgentException("Operation failed ");
    			}
    			//Afegim els Agents de la llista al Grup
    			if (groupAgentIds!=null && groupAgentIds.length>0 && groupAgentIds[0].length()>0){
    				Agent agent = null;
    				id = null;
    				for (int j=0; j<groupAgentIds.length; j++){
    					id = new org.dramedex.osid.id.Id();
    					try {
    						
    						//Obtenim un identificador d'un Agent o Grup
							id.setIdString(groupAgentIds[j]);
						} catch (SharedException e) {
							throw new AgentException("Operation failed ");
						}
						
						//Obtenim un Agent o grup
						agent = null;
						// Any id containing "agid" is treated as an agent and every other id as a
						// group. For example, "agid2" is looked up as an agent and "grid1" as a
						// group.
						if (groupAgentIds[j].contains("agid")){
							
							//Obtenim l'objecte agent
							agent = getAgent(id);
							// Agents and groups not found are skipped without error.
							if (agent!=null){
								
								//Afegim l'agent al grup
								grup.add(agent);
							}
						}
						else{
							
							//Obtenim l'objecte grup
							agent = getGroup(id);
							if (agent!=null){
								grup.add(agent);
							}
						}
    				}
    			}
    		}
    	}
    }
    
    /**
     * Crea els agents a partir de la configuracio
     * incluint: nom i tipus
     * 
     * @throws AgentException
     */
    private void crearAgents() throws AgentException{
    	
    	// Agents are registered under generated "agid" Ids in the order they are listed, not under
    	// the ids in agent_property_ids. The group_<id>_agents lists therefore have to name the
    	// generated Ids.
    	try {
    		
    		//Obtenim un array d'identificadors separats per comes
    		String[] agentIds = ConfigurationProperties.getInstance().getPropertyValue("agent_property_ids").split(",");
    		
    		//Propietats de l'Agent
    		String name = null;
    		String authority = null;
    		String domain = null;
    		String keyword = null;
    		String description = null;
    		
    		//Creem els agents amb les propietats obtingudes 
    		for (int i=0; i<agentIds.length; i++){
    			name = ConfigurationProperties.getInstance().getPropertyValue("agent_"+ agentIds[i] +"_name");

    			// The type value chooses which four type keys are read, for example
    			// agent_3_staff_domain for agent id 3 with type staff.
    			String agentTypeId = ConfigurationProperties.getInstance().getPropertyValue("agent_"+ agentIds[i] +"_type");
    			authority = ConfigurationProperties.getInstance().getPropertyValue("agent_"+ agentIds[i] +"_"+ agentTypeId +"_authority");
    			domain = ConfigurationProperties.getInstance().getPropertyValue("agent_"+ agentIds[i] +"_"+ agentTypeId +"_domain");
    			keyword = ConfigurationProperties.getInstance().getPropertyValue("agent_"+ agentIds[i] +"_"+ agentTypeId +"_keyword");
    			description = ConfigurationProperties.getInstance().getPropertyValue("agent_"+ agentIds[i] +"_"+ agentTypeId +"_description");
    			// Agents are created without properties, so getPropertiesByType returns null for
    			// them.
    			createAgent(name, new AgentType(authority, domain, keyword, description), null);
    		}
    	} catch (AgentException e) {
    		// The test failure keeps its message so assignConfiguration can recognise and ignore
    		// it. Any other AgentException is replaced with the generic message.
    		if (e.getMessage().equals("Test AgentException")){
    			throw e;
    		}
    		else{
    			throw new AgentException("Operation failed ");
    		}
    		
    	} catch (Throwable e) {
    		// Other failures, including runtime exceptions from a missing property, become the
    		// generic AgentException.
    		throw new AgentException("Operation failed ");
    	}
    }
}
