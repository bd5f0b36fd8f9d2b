package app.orderdetail

import order.detail.model.OrderDetailExtended
import ru.lanlalix.domain.entity.order.change.AvailableOperations

/**
 * Builds the rows of the order detail's first screen (OrderDetailItemsBuilder): from the loaded
 * order and the operations the server allows, the row models in the order they show.
 */
interface CourierCallService {

    fun buildOrderDetailItems(
        orderDetailExtended: OrderDetailExtended,
        availableOperations: AvailableOperations
    ): ArrayList<Any>
}
