/*
 * Element that binds a ToggleTarget to a ToggleTargetNode: create and update both set the target
 * and turn the node on. Equality follows the target, and hashCode mixes the target's hash with
 * fixed boolean values.
 */
package app.actions

import elements.ElementNode
import hashing.HashMix
import nodes.NodeElement

class ToggleElement(val target: ToggleTarget) : NodeElement() {
  override fun create(): ElementNode = ToggleTargetNode().also {
    it.target = target
    it.enabled = true
  }
  override fun equals(other: Any?): Boolean = other is ToggleElement && target == other.target
  override fun update(node: ElementNode) {
    val toggleNode = node as ToggleTargetNode
    toggleNode.target = target
    toggleNode.enabled = true
  }
  override fun hashCode(): Int = HashMix.mixBoolean(target.hashCode() * 31, 31, false) + true.hashCode()
}
