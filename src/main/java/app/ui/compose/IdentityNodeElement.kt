package app.ui.compose

// Stateless element: equal only to itself, creates an IdentityNode and leaves it unchanged on update.
class IdentityNodeElement private constructor() : w2.w0_2() {
    /**
     * The single shared instance. Since equality is identity, only this object compares equal to
     * itself.
     */
    companion object {
        @JvmField
        val instance = IdentityNodeElement()
    }

    override fun a(): w1.o_2 = IdentityNode()

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun f(node: w1.o_2) {
        val node = node as IdentityNode
    }

    /**
     * The identity hash agrees with the identity equals.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

}
