package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

// Stateless element: equal only to itself, creates an IdentityNode and leaves it unchanged on update.
class IdentityNodeElement private constructor() : ModifierNodeElement<Modifier.Node>() {
    /**
     * The single shared instance. Since equality is identity, only this object compares equal to
     * itself.
     */
    companion object {
        @JvmField
        val instance = IdentityNodeElement()
    }

    override fun create(): Modifier.Node = IdentityNode()

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun update(node: Modifier.Node) {
        val node = node as IdentityNode
    }

    /**
     * The identity hash agrees with the identity equals.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

}
