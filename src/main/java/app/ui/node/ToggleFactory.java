/*
 * Static entry points that turn toggle parameters into modifier elements. switchNode wraps a
 * boolean checked flag and a one-argument callback in a ToggleElement. checkboxNode builds a
 * ConfigurableElement from a three-state value and a no-argument click callback.
 */
package app.ui.node;

import app.coroutine2.k;
import e3.i_2;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import w1.m_2;
import app.ui.components.k1_2;

public abstract class ToggleFactory {
    public static final Modifier switchNode(boolean checked, k events, boolean enabled, i_2 interactions, Function1 onToggle) {
        return new ToggleElement(checked, events, enabled, interactions, onToggle);
    }

    public static final Modifier checkboxNode(ToggleableState state, k1_2 colors, boolean enabled, i_2 interactions, Function0 onClick) {
        // Colors go straight into the element, and events are passed as null in both branches.
        if (colors != null) {
            return new ConfigurableElement(state, null, colors, enabled, interactions, onClick);
        }
        if (colors == null) {
            return new ConfigurableElement(state, null, null, enabled, interactions, onClick);
        }
        ToggleContent toggleContent = new ToggleContent(colors, state, enabled, interactions, onClick);
        return w1.a_2.a(m_2.b, toggleContent);
    }
}
