/*
 * Payment action whose only payload is a raw data string.
 */
package app.payment.dialog

class DataPaymentAction(val data: String): PaymentAction
