/*
 * A StateHolder wrapping one MessageData, set once in the constructor.
 */
package app.flow;

import message.MessageData;

public final class MessageStateHolder implements StateHolder {
    public final MessageData value;
    public MessageStateHolder(MessageData value) {
        this.value = value;
    }
}
