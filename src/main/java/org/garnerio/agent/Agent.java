package org.garnerio.agent;

import java.io.Serializable;

import org.garnerio.shared.Id;
import org.garnerio.shared.Type;

/**
 * <p>An <code>Agent</code> is a person or an application that acts in the system.</p>
*/
public interface Agent
  extends Serializable {

  /**
   * Returns the name of this agent to show in a GUI.
   *
   * @exception AgentException if an application error occurs
   */
  String getDisplayName()
    throws AgentException;

  /**
   * Returns the unique <code>Id</code> of this agent.
   *
   * @exception AgentException if an application error occurs
   */
  Id getId()
    throws AgentException;

  /**
   * Returns the <code>Type</code> of this agent.
   *
   * @exception AgentException if an application error occurs
   */
  Type getType()
    throws AgentException;
}
