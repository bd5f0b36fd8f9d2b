/*
 * Default ripple animation: a 15 millisecond linear tween with no delay.
 */
package app.ripple;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.EasingKt;

public abstract class RippleDefaults {

    public static final TweenSpec DEFAULT_ANIMATION_SPEC = new TweenSpec(15, 0, EasingKt.getLinearEasing());
}
