/*
 * Modifier element for a hover icon. create builds a PointerHoverIconNode, and update reuses an
 * existing node, assigning the icon only when it differs and refreshing it only if the node is
 * attached. Equality depends only on icon.
 */
package pointer.input

import modifier.Presenter
import node.Factory
import pointer.input.a_2

class PointerHoverIconElement(val icon: a_2) : Factory() {
    override fun create(): Presenter {
        return PointerHoverIconNode(icon, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PointerHoverIconElement) {
            if (icon == other.icon) {
                return true
            }
        }
        return false
    }

    override fun update(node: Presenter) {
        val hoverNode = node as PointerHoverIconNode
        val current = hoverNode.icon
        val newIcon = icon
        if (current != newIcon) {
            hoverNode.icon = icon
            if (hoverNode.attached) {
                hoverNode.updateIcon()
            }
        }
    }

    /**
     * The hash adds false.hashCode() (1237) to icon.type * 31, so a type of 2 gives 62 + 1237 =
     * 1299.
     */
    override fun hashCode(): Int {
        val result = icon.type * 31
        return false.hashCode() + result
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=" + icon + ", overrideDescendants=false)"
    }
}
