/*
 * A key pairing a nullable int with any value. Equality is the data class default, and the hash
 * multiplies the left hash by 31 and adds a value taken from the right.
 */
package app.core

data class JoinedKey(val left: Int?, val right: Any?) {

    // Enum values are hashed by their ordinal.
    override fun hashCode(): Int {
        val right = this.right
        return left.hashCode() * 31 + when (right) {
            is Enum<*> -> right.ordinal
            null -> 0
            else -> right.hashCode()
        }
    }

    override fun toString(): String {
        return "JoinedKey(left=$left, right=$right)"
    }
}
