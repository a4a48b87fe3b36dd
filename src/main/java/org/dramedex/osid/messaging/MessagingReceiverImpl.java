/*
 * Receiver callback whose getMessages body is empty, so each message is ignored.
 */
package org.dramedex.osid.messaging;

public class MessagingReceiverImpl implements MessagingReceiver {

	public void getMessages(Message_ message) {
	}
}
