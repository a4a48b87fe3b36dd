/*
 * Messaging operations whose bodies only pass a message naming this class and the operation to the
 * shared configuration's notImplemented handler; the constructors and initialize have empty
 * bodies, and no state is kept.
 */
package org.dramedex.components;

import org.dramedex.osid.messaging.MessageList;
import org.dramedex.osid.messaging.MessagingReceiver;
import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.NotImplementedException;
import org.garnerio.shared.Id;
import org.garnerio.shared.Type;

public class MessagingComponent {
  public MessagingComponent() {

  }

  /**
   * Both arguments are ignored and nothing is stored, so this behaves the same as the no-argument
   * constructor.
   */
  public MessagingComponent(Id idSubscription, MessagingReceiver messagingReceiver) {

  }

  private void initialize() {

  }
  /**
   * The message starts with the runtime class name, so a subclass's name appears in place of this
   * class's name.
   */
  public void close() throws NotImplementedException {
     ConfigurationProperties.getInstance().notImplemented(new StringBuilder( this.getClass().getName()).append("::close is not implemented").toString());
  }

  public void sendMessage(Id[] idSubscription, Object content, Type contentType) throws NotImplementedException  {
     ConfigurationProperties.getInstance().notImplemented(new StringBuilder( this.getClass().getName()).append("::sendMessage is not implemented").toString());
   }

   /**
    * Returns null whenever the notImplemented call returns normally.
    */
   public MessageList getMessages() throws NotImplementedException   {
     ConfigurationProperties.getInstance().notImplemented(new StringBuilder( this.getClass().getName()).append("::getMessages is not implemented").toString());
     return null;
   }

   public void removeMessages() throws NotImplementedException  {
     ConfigurationProperties.getInstance().notImplemented(new StringBuilder( this.getClass().getName()).append("::removeMessages is not implemented").toString());

   }

   public void removeMessage(Id Messageid) throws NotImplementedException {
     ConfigurationProperties.getInstance().notImplemented(new StringBuilder( this.getClass().getName()).append("::removeMessage is not implemented").toString());

   }

}
