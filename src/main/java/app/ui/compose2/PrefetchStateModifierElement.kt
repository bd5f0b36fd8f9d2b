/*
 * Wraps a prefetch state for a node. a() creates a node that holds the state, and f() sets the
 * state on an existing node. Equality and hashing depend on that state alone, so two elements with
 * equal states compare as equal.
 */
package app.ui.compose2

import app.ui.compose2.b0_2
import app.ui.compose2.s0_2
import w2.w0_2

internal class PrefetchStateModifierElement(
    val prefetchState: b0_2,
) : w0_2<s0_2>() {
    override fun a(): s0_2 {
        return s0_2().also { it.p = prefetchState }
    }

    override fun f(node: s0_2) {
        node.p = prefetchState
    }

    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PrefetchStateModifierElement) return false

        return prefetchState == other.prefetchState
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + prefetchState + ")"
    }
}
