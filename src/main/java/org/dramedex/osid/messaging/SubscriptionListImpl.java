/*
 * Keeps subscriptions in a public array; getNextSubscriptionList returns null.
 */
package org.dramedex.osid.messaging;

public class SubscriptionListImpl implements SubscriptionList {
	
	public SubscriptionImpl [] theSubscriptionImpl;
	
	public Subscription getNextSubscriptionList () {
		return null;
	}

}
