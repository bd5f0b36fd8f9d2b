/*
 * Wraps an address string. Equality and hashing use only the text, and toString returns it
 * unchanged.
 */
package app.address

class AddressText(val value: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressText) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
