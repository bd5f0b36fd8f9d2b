package ru.lanlalix.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.editcard.animation.VisibilityEndListener;

import h4.a_2;

import motion.MotionInterpolators;

// Текущая анимация отменяется, если во время неё приходит запрос на новую анимацию
public class CancellableHideBottomViewOnScrollBehavior<V extends View> extends a_2 {

    /**
     * Stays 0 until the first layout pass, so an earlier hide() does not move the view.
     */
    public int hiddenTranslation = 0;
    public ViewPropertyAnimator translationAnimator;
    public boolean scrollEnabled = true;

    public CancellableHideBottomViewOnScrollBehavior() {}

    public CancellableHideBottomViewOnScrollBehavior(Context context, AttributeSet attrs) {}

    @Override
    public final boolean k(CoordinatorLayout parent, View child, int layoutDirection) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // Moves the view fully below its resting place, margin included: 56 px tall with a 16 px
        // bottom margin gives 72.
        hiddenTranslation = child.getMeasuredHeight() + layoutParams.bottomMargin;
        // Returning false leaves the child's placement to the parent.
        return false;
    }

    @Override
    public final void o(CoordinatorLayout coordinatorLayout, View child, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        if (!scrollEnabled) {
            return;
        }
        if (dyConsumed > 0) {
            // скроллим вниз контент
            hide(child);
        } else if (dyConsumed < 0) {
            // скроллим вверх контент
            show(child);
        }
    }

    @Override
    public final boolean s(View child, int axes, int type) {
        // Only a purely vertical scroll is accepted; a combined axes value fails this equality
        // check.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    private void show(View view) {
        // Cancelling first lets the new animation start from the current translation instead of
        // jumping.
        if (translationAnimator != null) {
            translationAnimator.cancel();
            view.clearAnimation();
        }
        translationAnimator = view.animate()
                .translationY(0)
                .setInterpolator(MotionInterpolators.SHOW)
                .setDuration(225L)
                .setListener(new VisibilityEndListener(this, 9));
    }

    private void hide(View view) {
        if (translationAnimator != null) {
            translationAnimator.cancel();
            view.clearAnimation();
        }
        // Hiding runs 175 ms, shorter than the 225 ms used to show.
        translationAnimator = view.animate()
                .translationY(hiddenTranslation)
                .setInterpolator(MotionInterpolators.HIDE)
                .setDuration(175L)
                .setListener(new VisibilityEndListener(this, 9));
    }
}
