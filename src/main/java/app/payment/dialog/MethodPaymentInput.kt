/*
 * Payment input that wraps a single PaymentMethod value.
 */
package app.payment.dialog

import payment.PaymentMethod

class MethodPaymentInput(val method: PaymentMethod): PaymentInput
