package app.payment.dialog

import payment.PaymentMethod

/**
 * An action of the payment dialog: what the user does there, handed to
 * [PaymentViewModel.handleAction] (the nested kinds), or a step that paying leads to, carried out by
 * the dialog: open a URL, or hand on the payment data that the payment service returned.
 */
interface PaymentAction {

    /** Try again after a failed payment. */
    object Retry : PaymentAction

    /** The receipt e-mail as typed so far; the view model checks it and enables paying. */
    class Email(val email: String) : PaymentAction

    /** The payment method picked in the dialog. */
    class Method(val method: PaymentMethod) : PaymentAction

    /** The pay button: registers the payment by the picked method. */
    object Pay : PaymentAction

    /** A tap on the dialog's banner, which is only logged. */
    object Banner : PaymentAction
}
