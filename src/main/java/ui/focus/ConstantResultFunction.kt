package ui.focus

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Does nothing with the scope and returns Unit, whatever the id.
class ConstantResultFunction(
  arity: Int,
  val `$id`: Int
) : Lambda<Unit>(arity), Function1<FocusEnterExitScope, Unit> {
  override fun invoke(scope: FocusEnterExitScope) {
  }

  /**
   * These shared instances differ only in id, which invoke ignores, so both behave the same.
   */
  companion object {
    @JvmField
    val INSTANCE_ZERO: ConstantResultFunction = ConstantResultFunction(1, 0)
    @JvmField
    val INSTANCE_ONE:  ConstantResultFunction = ConstantResultFunction(1, 1)
  }
}
