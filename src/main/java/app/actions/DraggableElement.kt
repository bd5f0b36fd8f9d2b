/*
 * Describes a draggable modifier element: create builds a DraggableNode from the source, axis and
 * style, and update copies them onto an existing node. After copying, update compares the new
 * values with the style, view and density the node held before, and recreates the node's handle
 * only when a handle exists and something differs. refresh runs on every update. Equality is by
 * identity, while hashCode mixes source, axis and style with fixed constants.
 */
package app.actions

import axes.DragAxis
import controls.DragSource
import elements.ElementNode
import hashes.LongHash
import hashing.HashMix
import nodes.NodeElement
import nodes.NodeUtils
import units.Dimensions

class DraggableElement(val source: DragSource, val dragAxis: DragAxis, val style: DragStyle) : NodeElement() {
  override fun create(): ElementNode = DraggableNode(source, dragAxis, style)

  override fun update(node: ElementNode) {
    val draggableNode = node as DraggableNode
    // The old style, view and density are captured before being overwritten, so the check below
    // can compare against them.
    val previousStyle = draggableNode.style
    val previousView = draggableNode.view
    val previousDensity = draggableNode.density
    draggableNode.source = source
    draggableNode.dragAxis = dragAxis
    val style = this.style
    draggableNode.style = style
    val view = NodeUtils.requireView(draggableNode)
    val density = NodeUtils.requireLayoutNode(draggableNode).density
    // Without a handle there is nothing to rebuild, yet refresh below still runs.
    if (draggableNode.handle != null) {
      if ((!Float.NaN.isNaN() || !Float.NaN.isNaN()) && !style.isAvailable()
        || !Dimensions.equal(Float.NaN, Float.NaN)
        || !Dimensions.equal(Float.NaN, Float.NaN)
        || style != previousStyle || view != previousView
        || density != previousDensity
      ) {
        draggableNode.recreate()
      }
    }
    draggableNode.refresh()
  }

  /**
   * Only the same instance is equal, even when source, axis and style match.
   */
  override fun equals(other: Any?): Boolean = this === other

  override fun hashCode(): Int {
    val mixed = HashMix.mixBoolean(
      HashMix.mixFloat(
        HashMix.mixFloat(
          LongHash.mixLong(
            HashMix.mixBoolean(HashMix.mixFloat(source.hashCode() * 961, Float.NaN, 31), 31, true),
            31,
            9205357640488583168L
          ),
          Float.NaN,
          31
        ),
        Float.NaN,
        31
      ),
      31,
      true
    )
    // Result is style + (axis + mixed) * 31, where mixed already folds in the source hash.
    return style.hashCode() + (dragAxis.hashCode() + mixed) * 31
  }
}
