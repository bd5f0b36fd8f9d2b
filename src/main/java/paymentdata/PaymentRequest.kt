package paymentdata

/**
 * A payment to register for the order [orderId] (POST v1/payment/register-payment or
 * register-payment-sbp), with the fields of [PaymentData]: first name ([variant]), [phone], last
 * name ([paymentSystemId]), sum ([uid]) and receipt [email].
 */
data class PaymentRequest(
    val variant: String?,
    val phone: String?,
    val orderId: String,
    val paymentSystemId: String?,
    val uid: String?,
    val email: String?,
)
