package orderdetail

/**
 * An OrderAction that carries the order's text for sharing.
 */
data class ShareOrder(val textWithLink: String) : OrderAction
