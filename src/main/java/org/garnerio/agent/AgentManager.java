package org.garnerio.agent;

import org.garnerio.OsidManager;

/**
 * <p>An <code>AgentManager</code> gives access to the agents and groups.</p>
*/
public interface AgentManager
  extends OsidManager {
}
