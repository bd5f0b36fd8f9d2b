package app.payment.dialog

/**
 * A step that paying leads to, carried out by the payment dialog: open a URL, or hand on the
 * payment data that the payment service returned.
 */
interface PaymentAction
