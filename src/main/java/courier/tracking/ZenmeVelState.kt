/*
 * Immutable snapshot of the courier-tracking screen. It starts with nothing known and is replaced
 * through copy in loadTracking and loadOperations, and through updateState for car and banner
 * changes; orderId, destination and address stay null until the order loads.
 */
package courier.tracking

import ui.text.ViewState
import com.yandex.mapkit.geometry.Point
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.domain.features.tracking.courier.CourierInfo
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress

data class ZenmeVelState(
    val orderId: String?,
    val courierInfo: CourierInfo.Courier?,
    val destination: Point?,
    val courier: Point?,
    val showPaymentButton: Boolean,
    val paymentData: PaymentDialogData?,
    val showCallBanner: Boolean,
    val availableOperations: AvailableOperations,
    val address: OrderAddress?,
) : ViewState
