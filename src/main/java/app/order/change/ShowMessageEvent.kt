/*
 * A view effect that carries the message data for a snackbar, with a short toString.
 */
package app.order.change

import message.MessageData

data class ShowMessageEvent(val messageData: MessageData) : ViewEffect {
    override fun toString(): String = "ShowMessage(messageData=$messageData)"
}
