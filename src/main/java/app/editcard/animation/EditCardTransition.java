/*
 * Contract for a card-number field transition: one call builds the animator set, and the other
 * applies the settled state once it finishes.
 */
package app.editcard.animation;

import android.animation.AnimatorSet;

import editor.CvcInputField;
import editor.PrimaryCardView;

import ru.velrovio.edit_card.editcard.b_2;

public interface EditCardTransition {
    AnimatorSet createAnimator(b_2 cardEditText, PrimaryCardView primaryCardView, CvcInputField cvcInputField);

    void applyFinalState(b_2 cardEditText);
}
