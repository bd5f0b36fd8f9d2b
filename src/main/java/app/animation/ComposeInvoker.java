/*
 * Stores the arguments for ListItemSpacing.RenderSizedItem so the call can be invoked later:
 * invoke casts its first argument to the Composer and forwards the enabled flag, state, modifier
 * and the two long size values.
 */
package app.animation;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposeInvoker implements kotlin.jvm.functions.Function2 {
    public final AnimState state;
    public final boolean enabled;
    public final Modifier modifier;
    public final long minSize;
    public final long maxSize;

    public ComposeInvoker(boolean enabled, AnimState state, Modifier modifier, long minSize, long maxSize, int index) {
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    @Override
    public final Object invoke(Object source, Object dest) {
        Composer composer = (Composer) source;
        ((Integer) dest).getClass();
        // The flags come from a fixed value passed through updateChangedFlags, so they never
        // depend on the second argument, which is only checked to be an Integer.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
        ListItemSpacing.RenderSizedItem(enabled, state, modifier, minSize, maxSize, composer, flags);
        return Unit.INSTANCE;
    }
}
