/*
 * Animator listener shared by unrelated owners, with kind choosing both the target's type and the
 * action. Most kinds act only on end: they hide a card or CVC view, reset a translation, clear a
 * stored animator field on a Material or AppCompat component, or restart work on a text-field
 * helper. Kind 4 passes both start and end on to a list of CardLifecycleCallback, and kind 8
 * treats cancel the same as end. A kind that does not match its target fails with
 * ClassCastException on the first callback.
 */
package app.editcard.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import anim.CardLifecycleCallback;
import editor.CvcInputField;
import editor.PrimaryCardView;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import motion.CardAnimatorController;

import java.lang.ref.Reference;
import java.util.ArrayList;

import listeners.CardListenerHolder;

import translation.CardTranslationHolder;

import ru.lanlalix.ui.components.CancellableHideBottomViewOnScrollBehavior;

public final class VisibilityEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            // Cancel clears the same two fields as end, so the state is reset however the
            // animation stops. Android also calls onAnimationEnd after a cancel, so the fields are
            // cleared twice, to the same values.
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.x = null;
                actionBarOverlayLayout.k = false;
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            // Kinds 0 and 1 set the view GONE (8) once its fade-out ends, so the faded view no
            // longer takes part in layout or touch handling.
            case 0:
                super.onAnimationEnd(animation);
                ((PrimaryCardView) this.target).setVisibility(8);
                return;
            case 1:
                super.onAnimationEnd(animation);
                ((CvcInputField) this.target).setVisibility(8);
                return;
            case 2:
                com.google.android.material.textfield.l_2 textFieldHelper = (com.google.android.material.textfield.l_2) this.target;
                textFieldHelper.p();
                textFieldHelper.r.start();
                return;
            case 3:
                CardAnimatorController cardAnimatorController = (CardAnimatorController) this.target;
                cardAnimatorController.end();
                // Removes itself after the first end, so end() on the controller is not called
                // again if the same animation is rerun.
                animation.removeListener(this);
                return;
            case 4:
                CardListenerHolder cardListenerHolder = (CardListenerHolder) this.target;
                // Iterates over a copy, so callbacks may add or remove listeners on the holder
                // without disturbing this loop. A listener added during dispatch is not called
                // this time.
                ArrayList arrayList = new ArrayList(cardListenerHolder.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((CardLifecycleCallback) arrayList.get(i)).onEnd(cardListenerHolder);
                }
                return;
            case 5:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.w(5);
                Reference reference = sideSheetBehavior.p;
                // Layout is requested only while the reference still yields a view; a null or
                // cleared reference skips it. Kind 7 does the same for a bottom sheet.
                if (reference != null && reference.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            // Kinds 6 and 9 only null the behaviour's stored animator field once the animation
            // ends.
            case 6:
                ((HideBottomViewOnScrollBehavior) this.target).h = null;
                return;
            case 7:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                bottomSheetBehavior.K(5);
                Reference reference2 = bottomSheetBehavior.U;
                if (reference2 != null && reference2.get() != null) {
                    ((View) bottomSheetBehavior.U.get()).requestLayout();
                    return;
                }
                return;
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.x = null;
                actionBarOverlayLayout.k = false;
                return;
            case 9:
                ((CancellableHideBottomViewOnScrollBehavior) this.target).translationAnimator = null;
                return;
            default:
                // Default kind: the translation is reset both on the view and through
                // updateTranslation, so both end at zero.
                CardTranslationHolder cardTranslationHolder = (CardTranslationHolder) this.target;
                cardTranslationHolder.view.setTranslationY(0.0f);
                cardTranslationHolder.updateTranslation(0.0f);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 4:
                CardListenerHolder cardListenerHolder = (CardListenerHolder) this.target;
                // Start mirrors end: it uses the same copied-list dispatch but calls onStart.
                ArrayList arrayList = new ArrayList(cardListenerHolder.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((CardLifecycleCallback) arrayList.get(i)).onStart(cardListenerHolder);
                }
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    /**
     * Kind is not checked here. Any value outside 0 to 9 falls to the default branch, which
     * expects a CardTranslationHolder.
     */
    public VisibilityEndListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
