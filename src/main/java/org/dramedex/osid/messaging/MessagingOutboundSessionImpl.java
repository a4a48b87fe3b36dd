/*
 * Implements sendMessage with an empty body, so sending has no effect.
 */
package org.dramedex.osid.messaging;

import org.garnerio.shared.Id;
import org.garnerio.shared.Type;

public class MessagingOutboundSessionImpl implements MessaginOutboundSession {
	
	public void sendMessage (Id[] subscriptionId, Object content, Type contentType) {
	}
}
