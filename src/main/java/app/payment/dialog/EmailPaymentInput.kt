/*
 * Payment input that carries an email address as a plain string.
 */
package app.payment.dialog

class EmailPaymentInput(val email: String): PaymentInput
