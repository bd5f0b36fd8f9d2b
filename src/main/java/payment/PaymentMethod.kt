package payment

/**
 * How an order is paid. The payment rows take their icon and label from the position: 0 is a
 * bank card, 1 the fast payment system (SBP).
 */
enum class PaymentMethod {
    BANK_CARD,
    SBP,
}
