/*
 * Wraps one FocusNode query with a fixed subtree index, so it can be passed wherever a
 * FocusNode-to-Boolean function is needed.
 */
package ui.focus

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class IndexedDispatchFunction(
  val `$subtreeIndex`: Int,
  val `$mode`: Int          // 2 searches for focus, every other mode checks focusability
) : Lambda<Boolean>(1), Function1<FocusNode, Boolean> {
  override fun invoke(node: FocusNode): Boolean = when (`$mode`) {
    2    -> node.findFocusAt(`$subtreeIndex`)
    else -> node.isFocusableAt(`$subtreeIndex`)
  }
}
