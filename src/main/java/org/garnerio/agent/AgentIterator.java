package org.garnerio.agent;

import java.io.Serializable;

/**
 * <p>The <code>AgentIterator</code> provides access to a collection of agents, allowing them to be enumerated one at a time.</p>
*/
public interface AgentIterator
  extends Serializable {

  /**
   * Tells whether the iteration has more agents.
   *
   * @exception AgentException if an application error occurs
   */
  boolean hasNextAgent()
    throws AgentException;

  /**
   * Returns the next agent in the iteration.
   *
   * @exception AgentException if an application error occurs
   */
  Agent nextAgent()
    throws AgentException;
}
