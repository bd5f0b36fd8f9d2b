package app.payment.dialog

/** Opens the card payment page at [url] in the payment web view. */
data class OpenCardPaymentEffect(val url: String)

/** Opens the SBP link [url], which the user's bank app handles. */
data class OpenSbpPaymentEffect(val url: String)
