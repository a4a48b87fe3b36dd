package org.dramedex.osid.messaging;

import org.garnerio.shared.Type;

/**
 * Read-only view of a message: subscription, content and its type.
 */
public interface Message_ {
	/**
	 * 
	 * @return subscription
	 */
	public Subscription getSubscription () ;
	
	/**
	 * 
	 * @return content 
	 */
	public Object getContent () ;
	
	/**
	 * 
	 * @return contentType
	 */
	public Type getContentType () ;
	
}
