package app.animation;

import app.actions.a2_2;

import app.coroutines.b0_2;

import app.core.f2_2;
import app.core.g0_2;
import app.core.k2_2;
import app.core.z0;

public final class AnimState {
    public final b0_2 scope;
    public final z0 dispatcher;
    public final a2_2 animatable;
    public final g0_2 fraction;
    public final f2_2 offset;
    public final f2_2 progress;
    public final f2_2 width;
    public final f2_2 height;
    public final z0 visible;

    /**
     * Note the argument order: height comes before width. fraction is computed by ProgressProvider
     * kind 1 as half of progress, so it changes only when progress does.
     */
    public AnimState(b0_2 coroutineScope, z0 stateHolder, float initialHeight, float initialWidth) {
        this.scope = coroutineScope;
        this.dispatcher = stateHolder;
        this.fraction = androidx.compose.runtime.d_2.c(new ProgressProvider(this, 1));
        // visible starts false. isVisible casts it to k2_2 and unboxes, so it throws if the holder
        // is not a k2_2.
        this.visible = androidx.compose.runtime.d_2.h(Boolean.FALSE);
        this.offset = androidx.compose.runtime.d_2.d(0.0f);
        this.progress = androidx.compose.runtime.d_2.d(0.0f);
        this.width = androidx.compose.runtime.d_2.d(initialWidth);
        this.height = androidx.compose.runtime.d_2.d(initialHeight);
        this.animatable = new a2_2();
    }

    public final float getFraction() {
        return ((Number) fraction.getValue()).floatValue();
    }

    public final float getWidth() {
        return width.h();
    }

    public final boolean isVisible() {
        return (Boolean) ((k2_2) visible).getValue();
    }
}
