package org.dramedex.osid.messaging;

import org.garnerio.shared.Id;
import org.garnerio.shared.Type;

/**
 * Outbound side: sends one content object to several subscriptions.
 */
public interface MessaginOutboundSession {
	
	/**
	 * Sends a message with the specified content and contentType to the specified list of subscriptionIds.
	 * @param subscriptionId
	 * @param content
	 * @param contentType
	 */
	public void sendMessage (Id[] subscriptionId, Object content, Type contentType);
}
