/*
 * Hands out messages one at a time through getNextMessage.
 */
package org.dramedex.osid.messaging;

public interface MessageList {
	
	public Message_ getNextMessage () ;
}
