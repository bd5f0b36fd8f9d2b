/*
 * OrderAction carrying an order's address, its allowed operations and whether the address may be
 * edited.
 */
package app.order.event

import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress

class OrderAddressUpdate(
    val orderId: String,
    val availableOperations: AvailableOperations,
    val address: OrderAddress,
    val editable: Boolean
) : OrderAction()
