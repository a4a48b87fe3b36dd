/*
 * Implements subscription administration with empty create, delete and update bodies and a
 * getSubscriptions that returns null, so nothing is stored.
 */
package org.dramedex.osid.messaging;

import org.garnerio.shared.Id;
import org.garnerio.shared.Properties;

public class SubscriptionAdminSessionImpl implements SubscriptionAdminSession {
	
	public void createSubscription (Id subscriptionId, String format, 
									String description, 
									Properties properties) {
	}
	public void deleteSubscription (Id id) {
	}
	
	public void updateSubscriptionDescription (Id id, String description) {
	}
	
	public SubscriptionList getSubscriptions () {
		return null;
	}
}
