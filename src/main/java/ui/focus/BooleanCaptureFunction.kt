package ui.focus

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Queries the node and also stores the result in the captured reference.
class BooleanCaptureFunction(
  val `$capture`: Ref.ObjectRef<Boolean?>,
  val `$subtreeIndex`: Int
) : Lambda<Boolean>(1), Function1<FocusNode, Boolean> {
  /**
   * Each call overwrites the captured value, so the reference holds only the latest result.
   */
  override fun invoke(node: FocusNode): Boolean {
    val r = node.isFocusableAt(`$subtreeIndex`)
    `$capture`.element = r
    return r
  }
}
