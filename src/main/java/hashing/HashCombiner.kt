package hashing

/**
 * Builds a data class's hash code one field at a time, in the usual way: add the field's hash to
 * the hash so far, then multiply by the multiplier (31).
 */
object HashCombiner {

    /** (hash + the value's hash code, 0 for null) × multiplier. */
    @JvmStatic
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
