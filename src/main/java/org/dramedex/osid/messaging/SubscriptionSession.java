package org.dramedex.osid.messaging;

import org.garnerio.shared.Id;

/**
 * A concrete class with empty methods, so subscribe and unsubscribe have no effect yet.
 */
public class SubscriptionSession {
	
	/**
	 * Starts to deliver any incoming messages associated with the subscription.
	 * @param subscriptionId
	 */
	public void subscribe (Id subscriptionId) {
		
	}
	
	/**
	 * Stops to deliver any incoming messages associated with the subscription. No data is expunged from the method call, so that a subsequent call to "subscribe"...
	 * @param subscriptionId
	 */
	public void unsubscribe (Id subscriptionId) {
		
	}
	
	

}
