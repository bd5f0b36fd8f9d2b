package bringintoview

import w1.o_2

class BringIntoViewRequesterNode : o_2() {
    /**
     * The registry to remove from when this node is removed.
     */
    var requester: BringIntoViewRequesterRegistry? = null

    /**
     * Attach this node to the registry.
     */
    override fun G0() {
        val registry = requester
        // Removing first keeps the node registered only once.
        registry?.requesters?.j(this)
        registry?.requesters?.b(this)
        requester = registry
    }

    /**
     * Detach this node from the registry.
     */
    override fun H0() {
        // Keeps requester set, so a later attach re-registers with the same registry.
        requester?.requesters?.j(this)
    }

    override fun D0(): Boolean = false
}
