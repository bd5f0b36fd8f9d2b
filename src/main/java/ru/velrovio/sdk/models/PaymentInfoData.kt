package ru.velrovio.sdk.models

/**
 * What the payer has filled in on the payment-info page: the tip's [amount] (a preset tapped),
 * whether the payer takes on the service's fee ([payFee]), a [comment] and a [rating] of the
 * receiver (1 to 5, 0 for none). Sent as the body of a tip.
 */
data class PaymentInfoData(
    val amount: Double = 0.0,
    val payFee: Boolean = false,
    val comment: String = "",
    val rating: Int = 0,
)
