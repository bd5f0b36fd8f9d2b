/*
 * A modifier element that gives a BlockGraphicsLayerModifier a DrawBlock holding this element's
 * elevation, shape, clip and colours. Compose calls update only when a new element is not equal to
 * the old one, and the data-class equals over all five properties decides that. Update then swaps
 * in a fresh block.
 */
package app.graphics

import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.unit.Dp

internal data class ShadowGraphicsLayerElement(
  val elevation: Dp,
  val shape: Shape,
  val clip: Boolean,
  val ambientColor: Color,
  val spotColor: Color,
) : ModifierNodeElement<BlockGraphicsLayerModifier>() {

  override fun create(): BlockGraphicsLayerModifier {
    return BlockGraphicsLayerModifier(DrawBlock(this, 0))
  }

  override fun update(node: BlockGraphicsLayerModifier) = with(node) {
    val block = DrawBlock(this@ShadowGraphicsLayerElement, 0)
    layerBlock = block
    // An attached node hands the new block straight to the wrapped layout coordinator
    if (this.node.isAttached) {
      requireCoordinator(Nodes.Layout).wrapped?.updateLayerBlock(block, true)
    }
  }
}
