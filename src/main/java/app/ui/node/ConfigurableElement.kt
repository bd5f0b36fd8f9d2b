/*
 * Describes a tri-state checkbox node so it can be built or refreshed in place. create builds a
 * new TriStateCheckboxNode from the stored values. update reuses an existing node: it swaps in the
 * state and invalidates only when the instance has changed, then reapplies the common settings.
 * equals and hashCode decide whether an element counts as changed. colors and onClick are compared
 * by reference, so a new CheckState or lambda instance with equal content still counts as a
 * change.
 */
package app.ui.node

import app.actions.IndicationFactory
import app.coroutine2.EventChannel
import modifier.Presenter
import node.Factory
import node.NodeUpdates
import shapes.NodeShape
import toggle.CheckState

internal class ConfigurableElement(
    private val colors: CheckState,
    private val interactionSource: EventChannel?,
    private val border: IndicationFactory?,
    private val enabled: Boolean,
    private val shape: NodeShape,
    private val onClick: () -> Unit,
) : Factory() {

    /**
     * The node always gets false and null for the third and fifth common arguments; update passes
     * the same constants, so a created node and an updated node end up configured alike.
     */
    override fun create(): Presenter {
        return TriStateCheckboxNode(
            interactionSource,
            border,
            false,
            enabled,
            null,
            shape,
            onClick,
        ).apply { state = colors }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ConfigurableElement
        return colors === other.colors &&
            interactionSource == other.interactionSource &&
            border == other.border &&
            enabled == other.enabled &&
            shape == other.shape &&
            onClick === other.onClick
    }

    override fun update(node: Presenter) {
        node as TriStateCheckboxNode
        // The check is by reference, so an equal but separate CheckState still replaces the state
        // and triggers invalidation.
        if (node.state !== colors) {
            node.state = colors
            NodeUpdates.invalidate(node)
        }
        // The common settings are reapplied on every update, even when the state did not change.
        node.updateCommon(
            interactionSource,
            border,
            false,
            enabled,
            null,
            shape,
            onClick,
        )
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        // The constant argument passed to the node (false) takes part in the hash as well.
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + shape.value.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }
}
