package lazy

class LazyValue(
    val value: Any,
    val initializer: () -> Any?
) {
    // Equality and hashing depend on the value only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance is never equal to a LazyValue.
        if (other == null || javaClass != other.javaClass) return false
        other as LazyValue
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
