/*
 * Bundles an order with payment, return and alert data, defaulting the extras to EMPTY values and
 * false, and builds payment dialog data from the order.
 */
package order.detail.model

import payment.PaymentData
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatusData
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.features.orderDetail.domain.entity.OrderDetailOne

data class OrderDetailExtended(
    val order: OrderDetailOne,
    val paymentData: PaymentData = PaymentData.EMPTY,
    val returnData: ReturnStatusData = ReturnStatusData.EMPTY,
    val showArchiveAlert: Boolean = false,
    val showCourierCallSurvey: Boolean = false
) {

    fun toPaymentDialogData(checkPendingStatus: Boolean): PaymentDialogData {
        // A null or empty name falls back to orderNum, so a null name gives a title equal to
        // orderNum.
        val title = order.name.orEmpty().ifEmpty { order.orderNum }
        return PaymentDialogData(title, order.id, checkPendingStatus)
    }
}
