/*
 * A `ContextKey` whose equality rests only on the wrapped `LifecycleState`.
 */
package app.core

import stacktrace.ContextKey

class ValueKey(val value: LifecycleState) : ContextKey {
    override fun equals(other: Any?): Boolean {
        if (other is ValueKey) {
            val otherValue = other.value
            if (value == otherValue) return true
        }
        return false
    }

    /**
     * Equal values give equal hashes, so the key keeps the `equals` contract.
     */
    override fun hashCode(): Int = 31 * value.hashCode()
}
