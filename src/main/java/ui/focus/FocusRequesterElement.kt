/*
 * Attaches a FocusRequester to a LifecycleObserver node. createNode sets the requester on a fresh
 * node, and updateNode moves an existing node from its old requester's nodes to this one's.
 */
package ui.focus

import modifier.Factory

internal class FocusRequesterElement(
  val focusRequester: FocusRequester
) : Factory<LifecycleObserver>() {

  override fun createNode(): LifecycleObserver {
    val node = LifecycleObserver()
    node.focusRequester = focusRequester
    return node
  }

  override fun updateNode(node: LifecycleObserver) {
    node.focusRequester.nodes.remove(node)  // Remove the node from the old FocusRequester
    node.focusRequester = focusRequester
    focusRequester.nodes.add(node)  // Add the node to the new FocusRequester
  }

  /**
   * hashCode and equals both depend only on focusRequester, which keeps them consistent.
   */
  override fun hashCode(): Int = focusRequester.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is FocusRequesterElement && focusRequester == other.focusRequester
  }

  override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"
}
