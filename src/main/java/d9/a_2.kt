/*
 * Pairs a string key with a toMap copy of extras, and equals, hashes and prints using both fields.
 */
package d9


class a_2(
    @JvmField val key: String,
    extras: Map<*, *>
) {
    @JvmField
    val extras: Map<*, *> = extras.toMap()

    override fun equals(other: Any?): Boolean = this === other || other is a_2 && key == other.key && extras == other.extras

    override fun hashCode(): Int = key.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
