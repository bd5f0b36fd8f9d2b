package app.payment.dialog

/**
 * One line of the payment cheque: what is paid for ([title]) and its price as the server sends
 * it, without the currency sign, which the dialog adds.
 */
data class SummaryItem(
    val title: String,
    val price: String
)
