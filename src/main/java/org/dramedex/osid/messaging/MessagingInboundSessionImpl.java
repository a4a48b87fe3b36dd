/*
 * Implements MessagingInboundSession with getters that return null and with removal, expiry and
 * callback methods whose bodies are empty, so those calls have no effect.
 */
package org.dramedex.osid.messaging;

import java.security.Timestamp;

public class MessagingInboundSessionImpl implements MessagingInboundSession {
	
	public Subscription getSubscription () {
		return null;
	}
	
	public MessageList getMessages () {
		return null;
	}
	
	public void removeMessage (int id) {
	} 
	
	public void removeAllMessages () {
	}
	
	public void expireMessages (Timestamp ts) {
	}
	
	public void assignCallback (MessagingReceiver messagingReceiver) {
	}
}
