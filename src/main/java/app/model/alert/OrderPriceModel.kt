/*
 * List item for payment status, price and code; the price alone is its id.
 */
package app.model.alert

import app.ui.model.ListItem
import payment.PaymentStatus

data class OrderPriceModel(
    val status: PaymentStatus,
    val price: String,
    val paymentCode: String
) : ListItem {
    override val id = price
    override val self = this
}
