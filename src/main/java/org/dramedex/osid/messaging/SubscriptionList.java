/*
 * Hands out subscriptions one at a time through getNextSubscriptionList.
 */
package org.dramedex.osid.messaging;

public interface SubscriptionList {
	
	public Subscription getNextSubscriptionList();

}
