/*
 * Pairs the description text with the separate name string it mentions.
 */
package app.payment.dialog

data class PaymentDescription(
    val desc: String,
    val colorizedName: String
)
