package app.payment.dialog

/**
 * A value the user enters in the payment dialog (an e-mail for the receipt, a payment method),
 * handed to the dialog's view model.
 */
interface PaymentInput
