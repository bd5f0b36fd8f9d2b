/*
 * Animator listener that dispatches on kind. Kinds 0 and 1 finish a FadeOutTransition or
 * FadeInTransition on a b_2 field; kind 2 forwards start, end and cancel to AnimationCallbacks;
 * any other kind finishes a SpannableTextHolder. The view and target fields hold different types
 * for each kind and are cast on use, so the kind must match the objects passed in, or a
 * ClassCastException is thrown.
 */
package app.editcard.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import editor.ActionRunner;

import ru.velrovio.edit_card.editcard.b_2;

import callbacks.AnimationCallbacks;
import callbacks.SpannableTextHolder;
import callbacks.ViewStateUtils;

public final class TransitionListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object view;

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            // Only kind 2 reacts to cancel. For kinds 0 and 1, Android's Animator.cancel() still
            // delivers onAnimationEnd afterward, so the final state is applied either way.
            case 2:
                ((AnimationCallbacks) this.target).onCancel();
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                ((FadeOutTransition) this.view).applyFinalState((b_2) this.target);
                return;
            case 1:
                ((FadeInTransition) this.view).applyFinalState((b_2) this.target);
                return;
            case 2:
                AnimationCallbacks animationCallbacks = (AnimationCallbacks) this.target;
                animationCallbacks.onEnd();
                return;
            default:
                SpannableTextHolder spannableTextHolder = (SpannableTextHolder) this.target;
                // Progress is forced to 1 before notifying, so the holder reads as complete even
                // when the animation stopped early.
                spannableTextHolder.state.setProgress(1.0f);
                ViewStateUtils.notifyAnimationEnd((View) this.view, spannableTextHolder);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                b_2 cardEditText = (b_2) this.target;
                cardEditText.clearFocus();
                cardEditText.j();
                cardEditText.B();
                break;
            case 1:
                super.onAnimationStart(animation);
                b_2 cardEditText2 = (b_2) this.target;
                ViewGroup.LayoutParams layoutParams = cardEditText2.getLayoutParams();
                // Restores the full width from getInitialWidth and a factor of 1 before the first
                // frame, so the fading-in characters have room. The posted ActionRunner runs on a
                // later pass of the UI message loop.
                cardEditText2.setShortMode(false);
                cardEditText2.setAnimationFactor(1.0f);
                layoutParams.width = cardEditText2.getInitialWidth();
                cardEditText2.setLayoutParams(layoutParams);
                cardEditText2.post(new ActionRunner(cardEditText2, 0));
                break;
            case 2:
                ((AnimationCallbacks) this.target).onStart();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    public TransitionListener(View view, int kind, Object target) {
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used by the transitions. This constructor stores the transition in view and the field in
     * target, so for kinds 0 and 1 the view field holds a transition, not a View.
     */
    public TransitionListener(EditCardTransition editCardTransition, b_2 view, int kind) {
        this.kind = kind;
        this.view = editCardTransition;
        this.target = view;
    }
}
