/*
 * Describes a toggle switch node so it can be built or updated in place. create passes checked,
 * interaction source, enabled, shape and callback to a new ToggleSwitchNode. update invalidates
 * only when the checked value flips. It stores the new callback, then passes the node's own
 * toggleAction as the click handler instead of onClick. equals compares onClick by reference, so a
 * new lambda instance counts as a change.
 */
package app.ui.node

import app.coroutine2.EventChannel
import modifier.Presenter
import node.Factory
import node.NodeUpdates
import shapes.NodeShape

internal class ToggleElement(
    private val checked: Boolean,
    private val interactionSource: EventChannel?,
    private val enabled: Boolean,
    private val shape: NodeShape,
    private val onClick: Function1<Boolean, Unit>,
) : Factory() {

    override fun create(): Presenter {
        return ToggleSwitchNode(checked, interactionSource, enabled, shape, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ToggleElement
        return checked == other.checked &&
            interactionSource == other.interactionSource &&
            enabled == other.enabled &&
            shape == other.shape &&
            onClick === other.onClick
    }

    override fun update(node: Presenter) {
        node as ToggleSwitchNode
        if (node.checked != checked) {
            node.checked = checked
            NodeUpdates.invalidate(node)
        }
        // The callback is stored before updateCommon runs, so the node's toggleAction can reach
        // the newest onCheckedChange.
        node.onCheckedChange = onClick
        val toggleAction = node.toggleAction
        // The border and fifth arguments are always null and the third is always false for this
        // element.
        node.updateCommon(interactionSource, null, false, enabled, null, shape, toggleAction)
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        // The constant arguments passed to the node (null, false) take part in the hash as well.
        result = 31 * result
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + shape.value.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }
}
