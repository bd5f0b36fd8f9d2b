package app.ripple;

import app.animation.TweenSpec;
import app.animation.Easings;

public abstract class RippleDefaults {

    /**
     * One shared spec instance, created once and reused by every caller.
     */
    public static final TweenSpec DEFAULT_ANIMATION_SPEC = new TweenSpec(15, Easings.DEFAULT, 2);
}
