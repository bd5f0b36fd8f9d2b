/*
 * OrderAction pairing an order id with a selected OrderAddress.
 */
package app.order.event

import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress

class OrderAddressSelected(
    val orderId: String,
    val address: OrderAddress
) : OrderAction()
