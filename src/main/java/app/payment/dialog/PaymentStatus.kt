package app.payment.dialog

/**
 * Where the payment dialog's payment stands: [IdlePaymentStatus] before paying starts, then an
 * [OperationStatus] that is pending, failed or succeeded.
 */
interface PaymentStatus

/** No payment has been started yet: the dialog's first state. */
object IdlePaymentStatus : PaymentStatus
