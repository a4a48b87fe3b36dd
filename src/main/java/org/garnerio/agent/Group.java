package org.garnerio.agent;

/**
 * <p>A <code>Group</code> is an <code>Agent</code> that holds other agents as members.</p>
*/
public interface Group
  extends Agent {

  /**
   * Adds an agent or a group as a member of this group.
   *
   * @exception AgentException if an application error occurs
   */
  void add(Agent memberOrGroup)
    throws AgentException;

  /**
   * Returns the members of this group.
   *
   * @exception AgentException if an application error occurs
   */
  AgentIterator getMembers(boolean includeSubgroups)
    throws AgentException;

  /**
   * Tells whether an agent or a group is a member of this group.
   *
   * @exception AgentException if an application error occurs
   */
  boolean contains(Agent memberOrGroup, boolean searchSubgroups)
    throws AgentException;
}
