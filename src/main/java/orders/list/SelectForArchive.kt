/*
 * An orders action that carries one order card and its checked state.
 */
package orders.list

import orders.OrderCard

data class SelectForArchive(
    val card: OrderCard,
    val isChecked: Boolean,
) : OrdersAction
