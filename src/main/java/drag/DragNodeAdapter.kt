package drag

import node.Factory

internal class DragNodeAdapter(private val dragHandler: DragHandler) : Factory<DragNode>() {
    // The node keeps no configuration, so there is nothing to update.
    override fun onNodeAttached(node: DragNode) {}

    override val root: DragNode
        get() = dragHandler.rootNode

    /**
     * Equality is identity. Hashing the handler's fixed root node keeps equal instances' hashes
     * equal.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = dragHandler.rootNode.hashCode()
}
