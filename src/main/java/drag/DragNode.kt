/*
 * A drag tree node that passes drag callbacks along two links: nextSibling, where
 * dispatchDragLocation keeps the node currently under the drag, and prevSibling. Start, enter and
 * drop each go to one link, preferring prevSibling for start and enter and nextSibling for drop.
 * Exit goes to both links and clears nextSibling, and onDetach drops both links.
 */
package drag

import app.dispatch4.TaggedHandler
import events.DragEvents
import geometry.AndroidContextProvider
import kotlin.jvm.internal.Ref
import modifier.Presenter
import node.DropTarget
import node.LifecycleRegistry
import node.traverseDescendants
import ui.focus.ActionEffect

internal class DragNode : Presenter(), DropTarget, LifecycleRegistry {
    var nextSibling: DragNode? = null
    var prevSibling: DragNode? = null
    var currentDragId: Long = 0L

    // Shared traversal key of all drag nodes.
    override val key: Any
        get() = TraverseKey

    override fun setDragId(id: Long) {
        currentDragId = id
    }

    override fun onDetach() {
        prevSibling = null
        nextSibling = null
    }

    fun dispatchDrop(event: TaggedHandler): Boolean {
        val next = nextSibling
        // With neither link set, the drop is not taken and false is returned.
        if (next == null) {
            return prevSibling?.dispatchDrop(event) ?: false
        }
        return next.dispatchDrop(event)
    }

    fun dispatchDragStarted(event: TaggedHandler) {
        val prev = prevSibling
        if (prev == null) {
            nextSibling?.dispatchDragStarted(event)
            return
        }
        prev.dispatchDragStarted(event)
    }

    fun dispatchDragLocation(event: TaggedHandler) {
        val current = nextSibling
        // Keep the current target while the position is still inside it, else search the descendants.
        val target: DragNode? = if (current != null && AndroidContextProvider.containsPosition(current, DragEvents.positionOf(event))) {
            current
        } else {
            // A detached node searches nothing, so the target is null and any current target gets
            // an exit below.
            val found: DropTarget? = if (!node.isAttached) {
                null
            } else {
                val match = Ref.ObjectRef<DropTarget?>()
                traverseDescendants(this, ActionEffect(match, this, event, 4))
                match.element
            }
            found as DragNode?
        }
        // Example: when the drag moves from A into B, B gets enter and location before A gets
        // exit, and nextSibling then holds B.
        if (target != null && current == null) {
            target.dispatchDragEntered(event)
            target.dispatchDragLocation(event)
            prevSibling?.dispatchDragExited(event)
        } else if (target == null && current != null) {
            val prev = prevSibling
            if (prev != null) {
                prev.dispatchDragEntered(event)
                prev.dispatchDragLocation(event)
            }
            current.dispatchDragExited(event)
        } else if (target != current) {
            if (target != null) {
                target.dispatchDragEntered(event)
                target.dispatchDragLocation(event)
            }
            current?.dispatchDragExited(event)
        } else if (target != null) {
            target.dispatchDragLocation(event)
        } else {
            // With no target before or now, the location event goes on to prevSibling.
            prevSibling?.dispatchDragLocation(event)
        }
        nextSibling = target
    }

    fun dispatchDragExited(event: TaggedHandler) {
        prevSibling?.dispatchDragExited(event)
        nextSibling?.dispatchDragExited(event)
        // Clearing it makes the next location event search the descendants afresh.
        nextSibling = null
    }

    fun dispatchDragEntered(event: TaggedHandler) {
        val prev = prevSibling
        if (prev == null) {
            nextSibling?.dispatchDragEntered(event)
            return
        }
        prev.dispatchDragEntered(event)
    }
}
