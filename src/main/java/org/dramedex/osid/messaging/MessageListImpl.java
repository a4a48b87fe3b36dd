/*
 * Keeps messages in a public array; getNextMessage returns null.
 */
package org.dramedex.osid.messaging;

public class MessageListImpl implements MessageList {
	
	public MessageImpl_ [] theMessageImpl_;
	
	public Message_ getNextMessage () {
		return null;
	}
}
