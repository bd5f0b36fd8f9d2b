package courier.tracking.navigation

import java.util.Date
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress

/** The courier call dialog of the order [orderId], with what the dialog offers and shows. */
class CallSource(
    val availableOperations: AvailableOperations,
    val address: OrderAddress,
    val courierInfo: CourierInfo,
    val orderId: String
)

/** The payment dialog of the order, with its [dialogData]. */
class PaymentSource(val dialogData: PaymentDialogData)

/** The date picker of a new delivery date, offering [dates]. */
class ListSource(val dates: List<Date>)
