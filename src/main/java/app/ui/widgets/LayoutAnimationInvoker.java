/*
 * A Compose restart callback that re-runs the layout animation with the arguments captured on the
 * first call. The composer arrives as the first argument. The second argument, an integer, is
 * unboxed but not used. The trailing int constructor argument is not stored.
 */
package app.ui.widgets;

import app.common.LayoutAnimation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class LayoutAnimationInvoker implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final long duration;
    public final float from;
    public final float to;
    public final float completeProgress;

    public LayoutAnimationInvoker(Modifier modifier, int count, long duration, float from, float to, float completeProgress, int i) {
        this.modifier = modifier;
        this.count = count;
        this.duration = duration;
        this.from = from;
        this.to = to;
        this.completeProgress = completeProgress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        long duration = this.duration;
        float from = this.from;
        float to = this.to;
        float completeProgress = this.completeProgress;
        // The changed flags come from a constant 1 rather than from the ignored second argument.
        LayoutAnimation.animate(this.modifier, this.count, duration, from, to, completeProgress, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
