/*
 * Builds the reverse transition. The leading characters of a b_2 field fade out, the field's g0
 * property animates from 0 to 1, and the primary card and CVC views are shown and faded in.
 * Afterward the field is narrowed to fit its last six characters. All animators play together in
 * one set, and TransitionListener kind 0 calls applyFinalState when the set ends. applyFinalState
 * records the field's original width in N once, guarded by G, before overwriting the layout width.
 */
package app.editcard.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import anim.AnimatedIntProperty;
import textstyle.SpanColorUpdateListener;
import editor.CardAnimatorListener;
import editor.CvcInputField;
import editor.PrimaryCardView;

import ru.velrovio.edit_card.editcard.b_2;

import java.util.LinkedList;

public final class FadeOutTransition implements EditCardTransition {
    public static final AnimatedIntProperty ALPHA_PROPERTY = new AnimatedIntProperty();

    @Override
    public final AnimatorSet createAnimator(b_2 target, PrimaryCardView primaryCardView, CvcInputField cvcInputField) {
        LinkedList linkedList = new LinkedList();
        // The span starts from the field's current text colour. The animator below then drives its
        // alpha from 255 to 0 over 200 ms.
        AlphaColorSpan alphaColorSpan = new AlphaColorSpan(target.getCurrentTextColor());
        target.getText().setSpan(alphaColorSpan, 0, Math.max(target.length() - 4, 0), 33);
        ObjectAnimator ofInt = ObjectAnimator.ofInt(alphaColorSpan, AlphaColorSpan.SPAN_ALPHA, 255, 0);
        ofInt.setDuration(200L);
        ofInt.setStartDelay(0L);
        ofInt.addUpdateListener(new SpanColorUpdateListener(target, alphaColorSpan));
        linkedList.add(ofInt);
        // Runs from 140 ms to 350 ms. The card and CVC fades start at 350 ms, so they appear only
        // as this animation ends.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(target, b_2.g0, 0.0f, 1.0f);
        ofFloat.setStartDelay(140L);
        ofFloat.setDuration(210L);
        ofFloat.addListener(new CardAnimatorListener(target, 2));
        linkedList.add(ofFloat);
        AnimatedIntProperty animatedIntProperty = ALPHA_PROPERTY;
        if (primaryCardView != null && !primaryCardView.animationDisabled) {
            // Each view is set VISIBLE at alpha 0 before the set starts, so it does not show at
            // full opacity during its 350 ms start delay.
            primaryCardView.setVisibility(0);
            primaryCardView.setAlpha(0.0f);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(primaryCardView, animatedIntProperty, 0.0f, 1.0f);
            ofFloat2.setDuration(200L);
            ofFloat2.setStartDelay(350L);
            linkedList.add(ofFloat2);
        }
        if (cvcInputField != null && !cvcInputField.animationDisabled) {
            cvcInputField.setVisibility(0);
            cvcInputField.setAlpha(0.0f);
            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(cvcInputField, animatedIntProperty, 0.0f, 1.0f);
            ofFloat3.setDuration(200L);
            ofFloat3.setStartDelay(350L);
            linkedList.add(ofFloat3);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(linkedList);
        animatorSet.addListener(new TransitionListener(this, target, 0));
        return animatorSet;
    }

    @Override
    public final void applyFinalState(b_2 editText) {
        b_2 cardEditText = editText;
        ViewGroup.LayoutParams layoutParams = cardEditText.getLayoutParams();
        // Keep the original width on first use
        if (!cardEditText.G) {
            cardEditText.G = true;
            int i = cardEditText.getLayoutParams().width;
            if (i == -1 || i == -2) {
                cardEditText.N = i;
            } else {
                cardEditText.N = cardEditText.getWidth();
            }
        }
        // Narrow the field to the width of the last six characters plus padding
        String obj = cardEditText.getText().toString();
        int length = cardEditText.length();
        // With 19 characters this measures substring(13, 19); with fewer than six, the whole text
        // is measured. The float width is truncated to an int.
        int min = (int) cardEditText.getPaint().measureText(obj.substring(Math.max(length - 6, 0), length));
        int totalPaddingLeft = cardEditText.getTotalPaddingLeft() + min;
        layoutParams.width = cardEditText.getTotalPaddingRight() + totalPaddingLeft;
        cardEditText.y();
        cardEditText.setAnimationFactor(0.0f);
        // setLayoutParams comes last, so the narrowed width takes effect after y() has run and the
        // animation factor has been reset to 0.
        cardEditText.setLayoutParams(layoutParams);
    }
}
