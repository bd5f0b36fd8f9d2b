/*
 * An `OrderDetailEvent` that carries a single order number.
 */
package orderdetail

data class CopyOrder(val orderNumber: String) : OrderDetailEvent
