/*
 * Switch node that reports its checked flag to semantics as On or Off and tags the node type with
 * l_2.b. It also publishes the same flag as an autofill toggle value.
 */
package app.ui.node;

import app.actions.k0_2;
import app.actions.r2_2;
import android.view.autofill.AutofillValue;
import app.coroutine2.k;
import e3.i_2;
import e3.u_2;
import e3.w_2;
import e3.y_2;
import e3.z_2;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function1;
import app.parcel2.v_2;
import x1.l_2;

public final class ToggleSwitchNode extends k0_2 {
    public boolean checked;
    public Function1 onCheckedChange;
    public final r2_2 toggleAction = new r2_2(this, 29);

    public ToggleSwitchNode(boolean checked, k events, boolean enabled, i_2 interactions, Function1 function1) {
        // The click handler is a kind 0 ToggleAction holding the checked value given here, so it
        // sends the opposite of that value rather than of the current field.
        super(events, null, false, enabled, null, interactions, new ToggleAction(function1, 0, checked));
        this.checked = checked;
        this.onCheckedChange = function1;
    }

    @Override
    public final void R0(z_2 semantics) {
        // A boolean maps to only two states, so Indeterminate is never reported by this node.
        w_2.g(semantics, this.checked ? ToggleableState.On : ToggleableState.Off);
        y_2 typeKey = u_2.r;
        v_2[] properties = w_2.a;
        v_2 typeProperty = properties[9];
        semantics.a(typeKey, l_2.b);
        // AutofillValue.forToggle is given the same flag, so the autofill value and the toggle
        // state agree.
        x1.f_2 toggleValue = new x1.f_2(AutofillValue.forToggle(this.checked));
        y_2 valueKey = u_2.s;
        v_2 valueProperty = properties[10];
        semantics.a(valueKey, toggleValue);
        // Registers an f1.w_2 built from these semantics with argument 1, where
        // TriStateCheckboxNode passes 2.
        w_2.b(semantics, new f1.w_2(semantics, 1));
    }
}
