/*
 * Holds the id, name, description and properties of a subscription in private fields.
 */
package org.dramedex.osid.messaging;

import org.garnerio.shared.Id;
import org.garnerio.shared.Properties;

public class SubscriptionImpl implements Subscription {
	
	private Id id;
	private String name;
	private String description;
	private Properties properties;
}
