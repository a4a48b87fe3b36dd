package org.dramedex.osid.messaging;

import org.garnerio.shared.Id;
import org.garnerio.shared.Properties;

/**
 * Administrative operations on subscriptions, keyed by Id.
 */
public interface SubscriptionAdminSession {
	
	/**
	 * Creates a new subscription.
	 * @param subscriptionId
	 * @param format
	 * @param description
	 * @param properties
	 */
	public void createSubscription (Id subscriptionId, String format, 
			String description, 
			Properties properties);
		
	/**
	 * Deletes a subscription.
	 * @param id
	 */
	public void deleteSubscription (Id id);
	
	/**
	 * Updates subscription description.
	 * @param id
	 * @param description
	 */
	public void updateSubscriptionDescription (Id id, String description);
	
	/**
	 * Gets all the subscriptions.
	 * @return subscriptionList
	 */
	public SubscriptionList getSubscriptions ();
}
