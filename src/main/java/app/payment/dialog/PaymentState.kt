/*
 * Immutable snapshot of the payment dialog: status, pay button and loader flags, an optional
 * description and cheque, the available methods and the email. PaymentStateUpdater builds each new
 * snapshot by copying the current one.
 */
package app.payment.dialog

import jallera.JalleRa
import payment.PaymentMethod
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData

data class PaymentState(
    val paymentStatus: PaymentStatus,
    val isPayButtonEnabled: Boolean,
    val paymentDataLoaderVisibility: Boolean,
    val description: PaymentDescription?,
    val chequeData: ChequeData?,
    val selectedPaymentMethod: PaymentMethod,
    val paymentMethods: List<PaymentMethod>,
    val dialogData: PaymentDialogData?,
    val email: String,
    val jalleRa: JalleRa?
)
