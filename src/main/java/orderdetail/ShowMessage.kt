package orderdetail

import message.MessageData

/**
 * An OrderAction that carries the MessageData to be shown.
 */
data class ShowMessage(val messageData: MessageData) : OrderAction
