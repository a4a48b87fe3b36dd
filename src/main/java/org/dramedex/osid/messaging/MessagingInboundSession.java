/*
 * Declares the receiving side of messaging: access to the subscription and its message list,
 * removal of one, all or expired messages, and registration of a MessagingReceiver callback.
 */
package org.dramedex.osid.messaging;

import java.security.Timestamp;

public interface MessagingInboundSession {
	
	/**
	 * 
	 * @return subscription
	 */
	public Subscription getSubscription ();
	
	/**
	 * 
	 * @return message
	 */
	public MessageList getMessages ();
	
	/**
	 * 
	 * @param id
	 */
	public void removeMessage (int id);
	
	public void removeAllMessages ();
	
	/**
	 * 
	 * @param ts
	 */
	public void expireMessages (Timestamp ts);
	
	/**
	 * 
	 * @param messagingReceiver
	 */
	public void assignCallback (MessagingReceiver messagingReceiver);

}
