package org.dramedex.components;

import java.io.Serializable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.osid.agent.AgentType;
import org.dramedex.osid.agent.GroupType;
import org.dramedex.osid.agent.client.AgentManager;
import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Context;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.OsidLoader;
import org.garnerio.agent.Agent;
import org.garnerio.agent.AgentException;
import org.garnerio.agent.AgentIterator;
import org.garnerio.agent.Group;
import org.garnerio.shared.Id;
import org.garnerio.shared.Type;
import org.garnerio.shared.TypeIterator;

/**
 * This component arrange the different AgentManager implementation, which can be
 * used by agent package.
 * 
 */
public class AgentComponent {
 
  /** The static final 
   * GroupType object that represents teacher type.
   */
  public static final GroupType TEACHER = new GroupType(
      "DRAMEDEX.ORG", "AGENT", "TEACHER",
      "Grup de professors");

  /** The static final 
   * GroupType object that represents student type.
   */
  public static final GroupType STUDENT = new GroupType(
      "DRAMEDEX.ORG", "AGENT", "STUDENT",
      "Grup d'estudiants");

  /** The static final 
   * GroupType object that represents administrator type.
   */
  public static final GroupType ADMIN = new GroupType("DRAMEDEX.ORG",
      "AGENT", "ADMIN", "Grup d'administradors");

  /** The static final 
   * GroupType object that represents course type.
   */
  public static final GroupType COURSE = new GroupType("DRAMEDEX.ORG",
      "AGENT", "COURSE", "Classe o curs");

  /** The static final 
   * GroupType object that represents generic type.
   */
  public static final GroupType GROUP = new GroupType("DRAMEDEX.ORG",
      "AGENT", "GROUP", "Grup genric");

  /** The static final 
   * AgentType object that represents person type.
   */
  public static final AgentType PERSON = new AgentType(
      "DRAMEDEX.ORG", "AGENT", "PERSON", "Identifica una persona");

  /** The static final 
   * AgentType object that represents application type.
   */
  public static final AgentType APPLICATION = new AgentType(
      "DRAMEDEX.ORG", "AGENT", "APPLICATION",
      "Identifica una aplicaci");

  /**
   * The AgentManager Object to access AgentManager methods.
   */
  private AgentManager agentManager = null;
  
  /**
   * Read by initialize, so the constructor must set it before that call.
   */
  protected HttpServletRequest request = null;
  /**
   * Constructs the AgentManager object.
   * 
   * @param request request with the context information
   */
  public AgentComponent(HttpServletRequest request) {
	  // Must be assigned before initialize(), which copies this request into the OsidContext given
	  // to the loader.
	  this.request = request;
    // initialize runs on every construction, so each new component calls OsidLoader again.
    initialize();
  }

  /**
   * Loads the AgentManager implementation named in the properties config file.
   */
  private void initialize() {
    try {
      // Left empty: nothing from here goes into the loader's configuration.
      Properties configuration = new Properties();
      OsidContext osidContext = new OsidContext();
      Context context = new Context();
      context.setRequest(request);
      // The key "context" is the same one every component in this package uses when it hands over
      // the request.
      osidContext.assignContext("context", context);
      // The implementation to load is chosen by the agent_implementation property.
      String nameImplementation = ConfigurationProperties.getInstance()
          .getPropertyValue("agent_implementation");
      // The cast means the configured class must implement the project's client AgentManager, not
      // only org.garnerio.agent.AgentManager; otherwise a ClassCastException lands in the second
      // catch.
      agentManager = (AgentManager) OsidLoader
          .getManager("org.garnerio.agent.AgentManager", nameImplementation,
              osidContext, configuration);
    }catch (OsidException e1) {
      // Any load failure is logged and fails the construction, so a constructed component never
      // holds a null agentManager.
      ConfigurationProperties.getInstance().logError(e1);
      throw new IllegalStateException("AgentManager not loaded", e1);
    }catch (Exception e) {
      // Covers ClassCastException from the cast and any other runtime failure, in the same way.
      ConfigurationProperties.getInstance().logError(e);
      throw new IllegalStateException("AgentManager not loaded", e);
    }

  }

  /**
   * Get the agent object for current agentId.
   * 
   * @param agentId The instance of an Id.
   * @return The instance of the object agent.
   * @throws org.garnerio.agent.AgentException
   */
  public Agent getAgent(Id agentId) throws AgentException {

    return agentManager.getAgent(agentId);
  }

  /**
   * Get all the agent objects.
   * 
   * @return Iterator with all the agents objects.
   * @throws org.garnerio.agent.AgentException
   */
  public AgentIterator getAgents() throws AgentException {
    return agentManager.getAgents();
  }

  /**
   * Get agent Objects for a research criterion. Not implemented, returns null.
   * 
   * @param searchCriteria The criteria of search, this object must be same with
   *            the object type specified in data oh searchType.
   * @param type The identifier searchType of search criteria.
   * @return Iterator with the objects agent that satisfy the search criteria.
   * @throws org.garnerio.agent.AgentException
   */
  public AgentIterator getAgentsBySearch(Serializable searchCriteria,
      Type type) throws AgentException {
    // Callers get null, not an empty iterator, so iterating the result directly throws
    // NullPointerException.
    ConfigurationProperties.getInstance().notImplemented("AgentComponent::getAgentsBySearch not implemented");
    return null;
  }

  /**
   * Get the agent objects for the specified type.
   * 
   * @param type The Type objet of agentTypes.
   * @return The Iterator object with all the search results
   * @throws org.garnerio.agent.AgentException
   */
  public AgentIterator getAgentsByType(Type type) throws AgentException {
    // Pass PERSON or APPLICATION here; the group types belong to getGroupsByType.
    return agentManager.getAgentsByType(type);
  }

  /**
   * Get all the TypeObjects with the types of search of agentTypes agents.
   * Not implemented, returns null.
   * 
   * @return The list with all the types of search.
   * @throws org.garnerio.agent.AgentException
   */
  public TypeIterator getAgentSearchTypes() throws AgentException {
    ConfigurationProperties.getInstance().notImplemented("AgentComponent::getAgentSearchTypes not implemented");
    return null;
  }

  /**
   * Get all the Type object with the type of objects agent agents.
   * Not implemented, returns null.
   * 
   * @return The list with all the types of agentTypes agents.
   */
  public TypeIterator getAgentTypes() {
    ConfigurationProperties.getInstance().notImplemented("AgentComponent::getAgentTypes not implemented");
    return null;
  }

  /**
   * Get the group object for the current groupId.
   * 
   * @param groupId The instance of an Id.
   * @return The instance of the object Group.
   * @throws org.garnerio.agent.AgentException
   */
  public Group getGroup(Id groupId) throws AgentException {
    // AuthorizationComponent also calls this, passing a qualifier Id as the group Id.
    return agentManager.getGroup(groupId);
  }

  /**
   * Get all the Group objects without searchType
   * 
   * @return All the groups.
   * @throws org.garnerio.agent.AgentException
   */
  public AgentIterator getGroups() throws AgentException {
    // Groups come back as an AgentIterator, the same iterator type used for agents.
    return agentManager.getGroups();
  }

  /**
   * Get all the Types object, witch the types of group objecs of search.
   * Not implemented, returns null.
   * 
   * @return The list witch all the types of search of groups.
   * @throws org.garnerio.agent.AgentException
   */
  public TypeIterator getGroupSearchTypes() throws AgentException {
    ConfigurationProperties.getInstance().notImplemented("AgentComponent::getGroupsSearchTypes not implemented");
    return null;
  }

  /**
   * Get all the Group objects for a criterion Search.
   * Not implemented, returns null.
   * 
   * @param searchCriteria The object search, this object must be same with the
   *            object type specified in data oh type.
   * @param type The type of group search.
   * @return The groups with the specified criterion Search.
   * @throws org.garnerio.agent.AgentException
   */
  public AgentIterator getGroupsBySearch(Serializable searchCriteria, Type type)
      throws AgentException {
    ConfigurationProperties.getInstance().notImplemented("AgentComponent::getGroupsBySearch not implemented");
    return null;
  }

  /**
   * Get all the Group objects for a group of type.
   * 
   * @param groupType The group Type object.
   * @return The Iterator with all the search results.
   * @throws org.garnerio.agent.AgentException
   */
  public AgentIterator getGroupsByType(Type groupType) throws AgentException {
    // Pass one of TEACHER, STUDENT, ADMIN, COURSE or GROUP.
    return agentManager.getGroupsByType(groupType);
  }

  /**
   * Get all the TypeObjects with the types of group agents.
   * Not implemented, returns null.
   * 
   * @return The list of Types of groups agents.
   * @throws org.garnerio.agent.AgentException
   */
  public TypeIterator getGroupTypes() throws AgentException {
    ConfigurationProperties.getInstance().notImplemented("AgentComponent::getGroupTypes not implemented");
    return null;
  }

  /**
   * Get all the property types for the propert agents.
   * Not implemented, returns null.
   * 
   * @return The Iterator object with all the Type of property agents.
   * @throws org.garnerio.agent.AgentException
   */
  public TypeIterator getPropertyTypes() throws AgentException {
    ConfigurationProperties.getInstance().notImplemented("AgentComponent::getPropertyTypes not implemented");
    return null;
  }

  /**
   * Get the AgentManager instance.
   * 
   * @return The AgentManager object.
   */
  protected AgentManager getAManager() {
    // Subclasses reach the manager only through this; initialize, called only from the
    // constructor, is the one place that sets it.
    return agentManager;
  }

  /**
   * Get the person Type. Used for called the getAgentsByType and
   * createAgent.
   * 
   * @return The Type of person.
   */
  public AgentType getPersonType() {
    // Returns the shared static constant, so every caller gets the same instance.
    return PERSON;
  }

  /**
   * Get the application Type. Used for called the getAgentsByType and
   * createAgent.
   * 
   * @return The Type of Application.
   */
  public AgentType getApplicationType() {
    return APPLICATION;
  }

  /**
   * Get the teacher Type. Used for called the getGroupsByType and
   * createGroup.
   * 
   * @return The Type of Teacher.
   */
  public GroupType getTeacherType() {
    return TEACHER;
  }

  /**
   * Get the student Type. Used for called the getGroupsByType and createGroup.
   * 
   * @return The Type of Student.
   */
  public GroupType getStudentType() {
    return STUDENT;
  }

  /**
   * Get the admin Type. Used for called the getGroupsByType and createGroup.
   * 
   * @return The Type of Admin.
   */
  public GroupType getAdminType() {
    return ADMIN;
  }

  /**
   * Get the course Type. Used for called the getGroupsByType and createGroup.
   * 
   * @return The Type of Course.
   */
  public GroupType getCourseType() {
    return COURSE;
  }

  /**
   * Get the generic group Type. Used for called the getGroupsByType and createGroup.
   * 
   * @return The Generic Type.
   */
  public GroupType getGroupType() {
    return GROUP;
  }
}
