/*
 * CoordinatorLayout behavior that slides its child down out of sight while nested content scrolls
 * down, and slides it back when the content scrolls up. It reacts only to vertical nested scrolls.
 * onLayoutChild measures how far the child must move and onNestedScroll picks show or hide. Both
 * animations share translationAnimator, so starting one can stop the other. Setting scrollEnabled
 * to false leaves the child at whatever position it currently has.
 */
package ru.lanlalix.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.animation.AnimationUtils;

// Текущая анимация отменяется, если во время неё приходит запрос на новую анимацию
public class CancellableHideBottomViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public int hiddenTranslation = 0;
    public ViewPropertyAnimator translationAnimator;
    public boolean scrollEnabled = true;

    /** Nulls translationAnimator once an animation ends, so it is set only while one runs. */
    private final AnimatorListenerAdapter clearOnEnd = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            translationAnimator = null;
        }
    };

    public CancellableHideBottomViewOnScrollBehavior() {}

    public CancellableHideBottomViewOnScrollBehavior(Context context, AttributeSet attrs) {}

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // Distance below the resting place that hides the child fully; for example, height 56 plus
        // a bottom margin of 8 gives translationY 64. The cast requires margin layout params.
        hiddenTranslation = child.getMeasuredHeight() + layoutParams.bottomMargin;
        // Returning false leaves the actual layout of the child to CoordinatorLayout.
        return false;
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (!scrollEnabled) {
            return;
        }
        // A dyConsumed of zero means nothing scrolled, so the child is left where it is.
        if (dyConsumed > 0) {
            // скроллим вниз контент
            hide(child);
        } else if (dyConsumed < 0) {
            // скроллим вверх контент
            show(child);
        }
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        // Uses exact equality, so a scroll that also reports the horizontal axis is declined.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    private void show(View view) {
        if (translationAnimator != null) {
            translationAnimator.cancel();
            view.clearAnimation();
        }
        translationAnimator = view.animate()
                .translationY(0)
                .setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .setDuration(225L)
                .setListener(clearOnEnd);
    }

    private void hide(View view) {
        if (translationAnimator != null) {
            translationAnimator.cancel();
            view.clearAnimation();
        }
        translationAnimator = view.animate()
                .translationY(hiddenTranslation)
                .setInterpolator(AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
                .setDuration(175L)
                .setListener(clearOnEnd);
    }
}
