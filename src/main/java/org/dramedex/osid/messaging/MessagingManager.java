package org.dramedex.osid.messaging;

import org.garnerio.shared.Id;

/**
 * Entry point that hands out the inbound, outbound and subscription sessions.
 */
public interface MessagingManager {
	
	/**
	 * Gets a messagingInboundSession for all the subscriptions in a context that a caller is subscribed to.
	 * @return MessagingInboundSession
	 */
	public MessagingInboundSession getMessagingInboundSession () ;
	
	/**
	 * Gets a messagingOutboundSession for all the subscriptions in a context that a caller is subscribed to.
	 * @return MessagingOutboundSessionImpl
	 */
	public MessagingOutboundSessionImpl getMessagingOutboundSession () ;
	
	/**
	 * Gets a subscriptionAdminSession for all the subscriptions in a context that a caller is authorized to administer.
	 * @return SubscriptionAdminSession
	 */
	public SubscriptionAdminSession getSubscriptionAdminSession () ;
	
	/**
	 * Gets a subscriptionSession for all the subscriptions in a context that a caller is subscribed to.
	 * @param subscriptionSession
	 */
	public void getSubscriptionSession (SubscriptionSession subscriptionSession);
	
	/**
	 * Gets a messagingInboundSession for a particular subscription.
	 * @param idSubscription
	 */
	public void getMessagingInboundSessionForSubscription (Id idSubscription);
	
}
