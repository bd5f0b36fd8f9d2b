/*
 * OrderAction bundling the results of loading an order: its id, its allowed operations, its
 * courier info and its delivery address.
 */
package app.order.event

import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress

class OrderDetailsLoaded(
    val orderId: String,
    val availableOperations: AvailableOperations,
    val courier: CourierInfo,
    val address: OrderAddress
) : OrderAction()
