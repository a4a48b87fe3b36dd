package org.dramedex.osid.messaging;

/**
 * Callback that a session calls to deliver incoming messages.
 */
public interface MessagingReceiver {
	
	/**
	 * The message interface provides methods to access the subscriptionId, 
	 *sequencingId, content, and contentType of the Message. 
	 *The contentType indicates the Type of the Serializable object returned by 
	 *getContent(). The message interface does not provide create or update methods. 
	 *Messages are generally ephemeral and message delivery does not persist 
	 *beyond the scope of the MessageReceiver callback that delivers it.
	 * 
	 * Accesses the messages associated with this session. More than one message 
	 *may be passed at a single time. 
	 *The messages may or may not be in sequencingId order.
	 * @param message
	 */
	public void getMessages (Message_ message);
	
}
