/*
 * Implements MessagingManager by reporting each call through the notImplemented hook of the
 * ConfigurationProperties singleton. After that, the session getters return null and the void
 * methods return nothing.
 */
package org.dramedex.osid.messaging;

import org.dramedex.utils.ConfigurationProperties;
import org.garnerio.shared.Id;

public class MessagingManagerImpl implements MessagingManager {
	
	public MessagingInboundSession getMessagingInboundSession () {
		ConfigurationProperties paramsConfig = ConfigurationProperties.getInstance();
		// The message is built from getClass().getName(), so a subclass that inherits these
		// methods reports under its own class name.
		paramsConfig.notImplemented(getClass().getName() + "::getMessagingInboundSession is not implemented");
		return null;
	}
	
	public MessagingOutboundSessionImpl getMessagingOutboundSession () {
		ConfigurationProperties paramsConfig = ConfigurationProperties.getInstance();
		paramsConfig.notImplemented(getClass().getName() + "::getMessagingOutboundSession is not implemented");
		return null;
	}
	
	public SubscriptionAdminSession getSubscriptionAdminSession () {
		ConfigurationProperties paramsConfig = ConfigurationProperties.getInstance();
		paramsConfig.notImplemented(getClass().getName() + "::getSubscriptionAdminSession is not implemented");
		return null;
	}
	
	public void getSubscriptionSession (SubscriptionSession subscriptionSession) {
		ConfigurationProperties paramsConfig = ConfigurationProperties.getInstance();
		paramsConfig.notImplemented(getClass().getName() + "::getSubscriptionSession is not implemented");
	}
	
	public void getMessagingInboundSessionForSubscription (Id idSubscription) {
		ConfigurationProperties paramsConfig = ConfigurationProperties.getInstance();
		paramsConfig.notImplemented(getClass().getName() + "::getMessagingInboundSessionForSubscription is not implemented");
	}
    
}
