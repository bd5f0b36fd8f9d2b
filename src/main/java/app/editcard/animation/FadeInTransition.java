/*
 * Builds the animation that fades the leading characters of a b_2 field back in while fading out
 * and hiding the primary card and CVC views, then leaves the field focused. createAnimator
 * attaches an AlphaColorSpan to all but the last four characters and plays every animator
 * together. The TransitionListener registered with kind 1 resets the field's width when the set
 * starts and calls applyFinalState when it ends, which strips the span again.
 */
package app.editcard.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import anim.AnimatedIntProperty;
import app.background.DispatchRunnable;
import editor.CvcInputField;
import editor.PrimaryCardView;

import ru.velrovio.edit_card.editcard.b_2;

import java.util.LinkedList;

public final class FadeInTransition implements EditCardTransition {
    public static final AnimatedIntProperty ALPHA_PROPERTY = new AnimatedIntProperty();

    @Override
    public final AnimatorSet createAnimator(b_2 cardEditText, PrimaryCardView primaryCardView, CvcInputField cvcInputField) {
        LinkedList linkedList;
        AnimatorSet animatorSet = new AnimatorSet();
        LinkedList linkedList2 = new LinkedList();
        AlphaColorSpan alphaColorSpan = new AlphaColorSpan(cardEditText.getPaint().getColor());
        alphaColorSpan.setAlpha(0);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span covers all but the last four characters:
        // 19 characters gives 0..15, and with fewer than four characters the span is empty.
        cardEditText.getText().setSpan(alphaColorSpan, 0, Math.max(cardEditText.length() - 4, 0), 33);
        // Starts only after 290 ms and runs for 250 ms, ending at 540 ms, so the characters
        // reappear after the other fades are over. The update listener re-reads the paint colour
        // on each frame.
        ObjectAnimator ofInt = ObjectAnimator.ofInt(alphaColorSpan, AlphaColorSpan.SPAN_ALPHA, 0, 255);
        ofInt.setDuration(250L);
        ofInt.setStartDelay(290L);
        ofInt.setInterpolator(new AccelerateInterpolator());
        ofInt.addUpdateListener(new SpanAlphaUpdateListener(cardEditText, 0, alphaColorSpan));
        linkedList2.add(ofInt);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(cardEditText, b_2.g0, 1.0f, 0.0f);
        ofFloat.setDuration(200L);
        ofFloat.setStartDelay(90L);
        linkedList2.add(ofFloat);
        AnimatedIntProperty animatedIntProperty = ALPHA_PROPERTY;
        // Views that are null or flagged animationDisabled get no animator. The primary card is
        // made visible before its fade, and VisibilityEndListener kind 0 sets it GONE once the
        // fade ends, as kind 1 does for the CVC field.
        if (primaryCardView == null || primaryCardView.animationDisabled) {
            linkedList = linkedList2;
        } else {
            primaryCardView.setVisibility(0);
            linkedList = linkedList2;
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(primaryCardView, animatedIntProperty, 1.0f, 0.0f);
            ofFloat2.setDuration(150L);
            ofFloat2.setStartDelay(80L);
            ofFloat2.addListener(new VisibilityEndListener(primaryCardView, 0));
            linkedList.add(ofFloat2);
        }
        if (cvcInputField != null && !cvcInputField.animationDisabled) {
            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(cvcInputField, animatedIntProperty, 1.0f, 0.0f);
            ofFloat3.setDuration(150L);
            ofFloat3.setStartDelay(0L);
            ofFloat3.addListener(new VisibilityEndListener(cvcInputField, 1));
            linkedList.add(ofFloat3);
        }
        animatorSet.playTogether(linkedList);
        animatorSet.addListener(new TransitionListener(this, cardEditText, 1));
        return animatorSet;
    }

    @Override
    public final void applyFinalState(b_2 cardEditText) {
        // Removes every AlphaColorSpan on the text, not only the one this transition added, so no
        // fade colour is left overriding the text paint.
        AlphaColorSpan[] spans = cardEditText.getText().getSpans(0, cardEditText.getText().length(), AlphaColorSpan.class);
        if (spans != null) {
            for (AlphaColorSpan alphaColorSpan : spans) {
                cardEditText.getText().removeSpan(alphaColorSpan);
            }
        }
        cardEditText.requestFocus();
        cardEditText.post(new DispatchRunnable(cardEditText, 3));
        cardEditText.y();
        cardEditText.setAnimationFactor(0.0f);
    }
}
