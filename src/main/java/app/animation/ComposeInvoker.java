package app.animation;

import androidx.compose.runtime.Composer;

import w1.p_2;

import kotlin.Unit;

public final class ComposeInvoker implements kotlin.jvm.functions.Function2 {
    public final AnimState state;
    public final boolean enabled;
    public final p_2 modifier;
    public final long minSize;
    public final long maxSize;

    public ComposeInvoker(boolean enabled, AnimState state, p_2 modifier, long minSize, long maxSize, int index) {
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
        int flags = h1.j.x(65);
        ListItemSpacing.RenderSizedItem(enabled, state, modifier, minSize, maxSize, composer, flags);
        return Unit.INSTANCE;
    }
}
