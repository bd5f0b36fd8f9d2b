package paymentdata

/**
 * The payer's data that the payment dialog registers a payment with, from the server's payment
 * data of the order (GET v1/payment/get-payment-data/{orderId}): the payer's first name
 * ([variant]), [phone], last name ([paymentSystemId]), the sum due ([uid]) and the receipt
 * [email], which the dialog replaces with the one the user types.
 */
data class PaymentData(
    val variant: String?,
    val phone: String?,
    val paymentSystemId: String?,
    val uid: String?,
    val email: String?,
)
