package common

/**
 * Carries a value that may be null through an Rx stream, which itself cannot carry null; an empty
 * holder stands for "no value".
 */
data class ValueHolder<T>(val value: T?) {

    /** True when the holder carries a value. */
    fun hasValue(): Boolean = value != null
}
