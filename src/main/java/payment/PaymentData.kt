package payment

/**
 * An order's payment as the order detail shows it (its price row): the payment [status], the
 * [price] due and the [paymentCode] to pay by.
 */
data class PaymentData(val status: PaymentStatus, val price: String, val paymentCode: String) {

    companion object {
        /** No payment: the detail shows no price row for it. */
        val EMPTY = PaymentData(PaymentStatus.NONE, "", "")
    }
}
