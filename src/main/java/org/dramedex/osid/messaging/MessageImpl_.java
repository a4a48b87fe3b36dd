/*
 * Declares the fields of one message: id, sender, subscription, recipients, content, type and send
 * and receive timestamps; the three Message_ getters shown return null.
 */
package org.dramedex.osid.messaging;

import java.security.Timestamp;

import org.garnerio.shared.Id;
import org.garnerio.shared.Type;

public class MessageImpl_ implements Message_ {

	private Id id;
	private Id sender;
	private Subscription subscription ; //recipient
	private Id [] recipients;
	private Object content;
	private Type type;
	private Timestamp timeSend;
	private Timestamp timeReceived;
	public Subscription getSubscription () {
		return null;
	}
	
	public Object getContent() {
		return null;
	}
	
	public Type getContentType() {
		return null;
	}
}
