/*
 * A modifier element that hands provider to an OrderDetailState node: create builds a node that
 * holds provider, and update puts the current provider into an existing node.
 */
package app.compose.semantics

import androidx.compose.ui.node.ModifierNodeElement
import app.departments.ModuleConfigurator
import w2.l_2

class ValueNodeElement(val provider: ModuleConfigurator) : ModifierNodeElement<OrderDetailState>() {
    override fun create(): OrderDetailState {
        val node = OrderDetailState()
        node.p = provider
        return node
    }

    override fun update(node: OrderDetailState) {
        val state = node
        state.p = provider
        l_2.m(state)
    }

    override fun equals(other: Any?): Boolean {
        // Two elements match only when they hold the very same provider instance, so distinct but
        // equal providers count as different and Compose calls update.
        if (this !== other) {
            if (other is ValueNodeElement) {
                val b = other.provider
                if (provider === b) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return provider.hashCode()
    }
}
