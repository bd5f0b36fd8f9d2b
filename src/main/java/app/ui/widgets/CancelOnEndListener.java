/*
 * An animator listener whose only action is to call cancel on the animator when that animator
 * reports its end. The start, repeat and cancel callbacks are empty, so attaching it adds no other
 * behaviour.
 */
package app.ui.widgets;

import android.animation.Animator;

public final class CancelOnEndListener implements Animator.AnimatorListener {
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        animation.cancel();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }
}
