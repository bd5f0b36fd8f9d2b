package payment

import jallera.JalleRa

/**
 * Only promoId and jalleRa may be null; the method and its id are always required.
 */
data class PaymentMethodData(
    val paymentMethod: PaymentMethod,
    val paymentMethodId: String,
    val promoId: String?,
    val jalleRa: JalleRa?,
)
