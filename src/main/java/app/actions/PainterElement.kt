/*
 * Describes an element that paints a color clipped to a shape: create seeds a PaintNode with the
 * color, the shape and a fixed packed size, and update copies the color and shape onto an existing
 * node. alpha is always 1, so in practice equality and hashing depend on color and shape.
 */
package app.actions

import elements.ElementNode
import hashing.HashMix
import nodes.NodeElement
import nodes.NodeUtils
import paint.ClipShape
import paint.Colors

internal class PainterElement(val color: Long, val shape: ClipShape) : NodeElement() {
  val alpha: Float = 1.0f

  override fun create(): ElementNode = PaintNode().also { paintNode ->
    paintNode.color = color
    paintNode.shape = shape
    paintNode.packedSize = 9205357640488583168L
  }
  override fun equals(other: Any?): Boolean {
    val otherElement = other as? PainterElement ?: return false
    // Colors are compared through Colors.equal on their packed Long values.
    return Colors.equal(color, otherElement.color) && alpha == otherElement.alpha && shape == otherElement.shape
  }
  override fun update(node: ElementNode) {
    val paintNode = node as PaintNode
    paintNode.color = color
    val currentShape = paintNode.shape
    val shape = this.shape
    // Only a shape change invalidates the layer; every update invalidates drawing so a new color
    // is repainted.
    if (currentShape != shape) {
      paintNode.shape = shape
      NodeUtils.invalidateLayer(paintNode)
    }
    NodeUtils.invalidate(paintNode)
  }
  override fun hashCode(): Int = shape.hashCode() + HashMix.mixFloat(color.hashCode() * 961, alpha, 31)
}
