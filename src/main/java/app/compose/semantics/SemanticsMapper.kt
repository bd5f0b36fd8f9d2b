/*
 * Maps one argument to a Boolean result, with kind choosing the branch. Kind 0 casts the argument
 * to a node, runs its work against owner and returns false. Any other kind reads an autofill
 * value; when that value is a toggle, it sets owner's toggleableState and returns true, and
 * otherwise it returns false.
 */
package app.compose.semantics

import android.view.autofill.AutofillValue
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import w2.l_2
import w2.z1_2
import x1.f_2

class SemanticsMapper(val owner: SemanticsPropertyReceiver, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val node = p1 as z1_2
                val parent = node as ParentSemanticsNode
                parent.q = true
                parent.p.invoke(owner)
                l_2.m(parent)
                return false
            }
            else -> {
                val autofill: AutofillValue = (p1 as f_2).a
                // Values that are not toggles give null here, so they leave the state unchanged
                // and yield false.
                val toggle: Boolean? = if (autofill.isToggle) autofill.toggleValue else null
                var handled = false
                if (toggle != null) {
                    // true maps to On and false to Off; Indeterminate is never set by this branch.
                    val state = if (toggle) ToggleableState.On else ToggleableState.Off
                    owner.toggleableState = state
                    handled = true
                }
                return handled
            }
        }
    }
}
