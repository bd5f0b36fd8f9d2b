/*
 * An orders-list effect that carries one OrderCard; as a data class, instances compare by that
 * card.
 */
package orders.list

import orders.OrderCard

data class CardClick(val orderCardModel: OrderCard) : OrdersListEffect
