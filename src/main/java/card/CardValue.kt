package card

/**
 * A value typed into the bank card form, such as the card number.
 */
interface CardValue
