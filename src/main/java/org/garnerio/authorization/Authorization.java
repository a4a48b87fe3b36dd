package org.garnerio.authorization;

import java.io.Serializable;

import org.garnerio.shared.Id;

/**
 * <p>An <code>Authorization</code> grants an agent a function in a qualifier.</p>
*/
public interface Authorization
  extends Serializable {

  /**
   * Returns the <code>Id</code> of the agent that is authorized.
   *
   * @exception AuthorizationException if an application error occurs
   */
  Id getAgentId()
    throws AuthorizationException;
}
