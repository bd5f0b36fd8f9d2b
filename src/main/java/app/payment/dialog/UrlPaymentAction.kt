package app.payment.dialog

/**
 * Payment action that carries a URL to open.
 */
class UrlPaymentAction(val url: String): PaymentAction
