package repository

import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailOne

/**
 * The orders' data source: what the server allows to change in an order, whether the parcel is
 * out for delivery, and an order's detail by id or by number.
 */
interface CourierSource {

    /** The changes the server allows for the order [orderId] now. */
    suspend fun fetchAvailableOperations(orderId: String): AvailableOperations

    /** Whether the parcel of the order [orderId] is on its way to the recipient. */
    suspend fun fetchParcelDelivering(orderId: String): Boolean

    /** The first detail screen's data of the order [orderId]. */
    suspend fun fetchOrderDetail(orderId: String): OrderDetailOne

    /** The first detail screen's data of the order numbered [orderNumber]. */
    suspend fun fetchOrderDetailByNumber(orderNumber: String): OrderDetailOne
}
