/*
 * Three-state checkbox node whose semantics expose the full ToggleableState and tag the node type
 * with l_2.b. It also publishes an autofill toggle value that is true only for On. The constructor
 * forwards every argument to k0_2, and state is a mutable field that R0 reads each time it runs.
 */
package app.ui.node;

import app.actions.k0_2;
import app.actions.r1_2;
import android.view.autofill.AutofillValue;
import app.coroutine2.k;
import e3.i_2;
import e3.u_2;
import e3.w_2;
import e3.y_2;
import e3.z_2;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function0;
import app.parcel2.v_2;
import x1.l_2;

public final class TriStateCheckboxNode extends k0_2 {
    /**
     * Not set by the constructor; R0 passes it unchanged to w_2.g and compares it with On for
     * autofill.
     */
    public ToggleableState state;

    @Override
    public final void R0(z_2 semantics) {
        // Starts true and is cleared below unless state is On; for example, Indeterminate gives
        // false.
        boolean toggled = true;
        w_2.g(semantics, this.state);
        y_2 typeKey = u_2.r;
        v_2[] properties = w_2.a;
        v_2 typeProperty = properties[9];
        semantics.a(typeKey, l_2.b);
        // Autofill toggles have only two states, so Off and Indeterminate are reported as false.
        if (this.state != ToggleableState.On) {
            toggled = false;
        }
        x1.f_2 toggleValue = new x1.f_2(AutofillValue.forToggle(toggled));
        y_2 valueKey = u_2.s;
        v_2 valueProperty = properties[10];
        semantics.a(valueKey, toggleValue);
        // Registers an f1.w_2 built from these semantics with argument 2.
        w_2.b(semantics, new f1.w_2(semantics, 2));
    }

    public TriStateCheckboxNode(k events, r1_2 theme, boolean touchExplorationServicesEnabled, boolean accessibilityServicesEnabled, String accessibilityServicesLabel, i_2 interactions, Function0 onClick) {
        super(events, theme, touchExplorationServicesEnabled, accessibilityServicesEnabled, accessibilityServicesLabel, interactions, onClick);
    }
}
