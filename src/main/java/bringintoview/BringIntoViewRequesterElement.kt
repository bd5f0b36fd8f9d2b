package bringintoview

import w1.o_2
import w2.w0_2

internal class BringIntoViewRequesterElement(
    val requester: BringIntoViewRequesterRegistry
) : w0_2() {

    override fun a(): o_2 = BringIntoViewRequesterNode().also {
        it.requester = requester
    }

    /**
     * Moves a reused node to this element's registry, removing it from the old one first so it is
     * not listed in both.
     */
    override fun f(node: o_2) {
        // Detach from old registry. This is a no-op if we were already detached.
        (node as BringIntoViewRequesterNode).requester?.requesters?.j(node)
        // Attach to new registry.
        node.requester = requester.apply {
            requesters.b(node)
        }
    }

    override fun hashCode(): Int = requester.hashCode()

    override fun equals(other: Any?): Boolean {
        return other is BringIntoViewRequesterElement && requester == other.requester
    }
}
