/*
 * Wraps a function of a CompositionLocalMap as a ComputedValue; evaluate calls it, and two holders
 * are equal when their functions are equal.
 */
package app.core

class ComputedValueHolder(val compute: (CompositionLocalMap) -> Any?) : ComputedValue {
    override fun evaluate(scope: CompositionLocalMap) = compute(scope)
    override fun equals(other: Any?): Boolean =
        this === other || (other is ComputedValueHolder && other.compute == compute)

    override fun hashCode(): Int = compute.hashCode()

    override fun toString(): String = "ComputedValueHolder(compute=$compute)"
}
