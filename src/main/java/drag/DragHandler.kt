/*
 * Receives Android drag events for one view and routes them into a tree of DragNode objects under
 * rootNode. A drag start walks the tree with DragStartVisitor, which is handed a shared accepted
 * flag, then notifies the nodes held in nodeStack. The flag becomes the return value, which tells
 * Android whether the view keeps getting events for this drag. Drops return the root's answer,
 * while location, enter and exit return false. A drag end visits the tree with NodeVisitor and
 * empties nodeStack.
 */
package drag

import android.view.DragEvent
import android.view.View
import app.dispatch4.TaggedHandler
import kotlin.jvm.internal.Ref
import node.TraversalAction
import node.traverseDescendants
import pointer.input.DragStartVisitor
import pointer.input.NodeVisitor
import v.f_2

internal class DragHandler : View.OnDragListener, DragSource {
    val rootNode: DragNode = DragNode()
    val nodeStack: f_2<DragNode> = f_2(0)
    val nodeAdapter: DragNodeAdapter = DragNodeAdapter(this)

    override fun onDrag(v: View, event: DragEvent): Boolean {
        val dragEvent = TaggedHandler(event, 14)
        val nodes = nodeStack
        val root = rootNode
        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val accepted = Ref.BooleanRef()
                val visitor = DragStartVisitor(dragEvent, root, accepted)
                // The root is visited first, and its descendants are walked only if that visit
                // returns ContinueTraversal.
                if (visitor.invoke(root) == TraversalAction.ContinueTraversal) {
                    traverseDescendants(root, visitor)
                }
                val result = accepted.element
                for (node in nodes) {
                    node.dispatchDragStarted(dragEvent)
                }
                result
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                root.dispatchDragLocation(dragEvent)
                false
            }
            DragEvent.ACTION_DROP -> root.dispatchDrop(dragEvent)
            DragEvent.ACTION_DRAG_ENDED -> {
                val visitor = NodeVisitor(dragEvent, 26)
                if (visitor.invoke(root) == TraversalAction.ContinueTraversal) {
                    traverseDescendants(root, visitor)
                }
                nodes.clear()
                false
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                root.dispatchDragEntered(dragEvent)
                false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                root.dispatchDragExited(dragEvent)
                false
            }
            else -> false
        }
    }
}
