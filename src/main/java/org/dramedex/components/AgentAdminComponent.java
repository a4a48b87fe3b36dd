package org.dramedex.components;

import javax.servlet.http.HttpServletRequest;

import org.garnerio.agent.Agent;
import org.garnerio.agent.AgentException;
import org.garnerio.agent.Group;
import org.garnerio.shared.Id;
import org.garnerio.shared.Properties;
import org.garnerio.shared.Type;

/**
 * Component for working with agents
 * 
 */
public class AgentAdminComponent extends AgentComponent {

    /**
     * Constructor
     * 
     * @param request
     *            HttpServletRequest with the context
     */
    public AgentAdminComponent(HttpServletRequest request) {

        // The parent constructor loads the AgentManager at once, so building this component
        // already needs the request and the agent_implementation setting.
        super(request);
    }

    /**
     * Creates a new agent
     * 
     * @param strDescription
     *            String with the Display Name
     * @param id
     *            Type of the agent
     * @param properties
     *            Properties with the agent properties
     * 
     * @return an Agent object
     * 
     * @throws org.garnerio.agent.AgentException
     * 
     */
    public Agent createAgent(String strDescription, Type id, Properties properties)
            throws AgentException {

        // The constants PERSON and APPLICATION in AgentComponent are the types meant for the id
        // parameter.
        return super.getAManager().createAgent(strDescription, id, properties);
    }

    /**
     * Creates a new group
     * 
     * @param strDescription
     *            String with the Display Name
     * @param id
     *            Type of the group
     * @param strDescription2
     *            String with the Description
     * @param properties
     *            with the agent properties
     * 
     * @return an Group object
     * 
     * @throws org.garnerio.agent.AgentException
     * 
     */
    public Group createGroup(String strDescription, Type id,
            String strDescription2, Properties properties)
            throws AgentException {

        // Both strings pass through in this order: display name first, then description.
        return super.getAManager().createGroup(strDescription, id,
                strDescription2, properties);
    }

    /**
     * Delete an agent
     * 
     * @param agentId
     *            Id of agent
     * 
     * @throws org.garnerio.agent.AgentException
     * 
     */
    public void deleteAgent(Id agentId) throws AgentException {
        // Manager failures reach the caller as the manager's own AgentException, not wrapped.
        super.getAManager().deleteAgent(agentId);
    }

    /**
     * Delete a grup
     * 
     * @param groupId
     *            Id of group
     * 
     * @throws org.garnerio.agent.AgentException
     * 
     */
    public void deleteGroup(Id groupId) throws AgentException {
        super.getAManager().deleteGroup(groupId);
    }
}
