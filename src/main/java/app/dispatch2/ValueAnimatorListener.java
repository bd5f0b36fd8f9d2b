/*
 * Reports each animation frame of a ValueAnimator to a static kn5 method along with the captured
 * kn5: b for kind 0, and a for every other kind.
 */
package app.dispatch2;

import yads.kn5;

public final class ValueAnimatorListener implements
        android.animation.ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final kn5 kn5Target;

    public ValueAnimatorListener(kn5 kn, int i) {
        kind = i;
        kn5Target = kn;
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator animator) {
        // Kind 0 maps to b here, whereas in BooleanFunction it maps to a.
        switch (kind) {
            case 0:
                kn5.b(kn5Target, animator);
                return;
            default:
                kn5.a(kn5Target, animator);
                return;
        }
    }
}
