/*
 * Wraps a card number string as a CardValue.
 */
package card

class CardNumber(val number: String) : CardValue {
}
