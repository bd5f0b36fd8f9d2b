/*
 * Wraps an OrderDetailTwo in a data class, giving value-based equality.
 */
package order.detail.model

import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailTwo

data class OrderDetailExtended2(
    val order: OrderDetailTwo
)
