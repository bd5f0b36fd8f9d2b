/*
 * Per-frame animator listener that picks its action by kind. Kind 0 refreshes a field's
 * AlphaColorSpan; any other kind invalidates the parent of a holder's view.
 */
package app.editcard.animation;

import android.animation.ValueAnimator;
import android.view.View;

import holder.SpanHolder;
import widget.TextViewHolder;

import ru.velrovio.edit_card.editcard.b_2;

public final class SpanAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                AlphaColorSpan alphaColorSpan = (AlphaColorSpan) this.target;
                b_2 cardEditText = (b_2) this.view;
                // Takes the paint's current colour on each frame, then reapplies the span's stored
                // alpha, so a text colour change during the fade is kept. Setting the span again
                // also re-covers all but the last four characters of the current text.
                alphaColorSpan.color = cardEditText.getPaint().getColor();
                alphaColorSpan.setAlpha(alphaColorSpan.alpha);
                cardEditText.getText().setSpan(alphaColorSpan, 0, Math.max(cardEditText.length() - 4, 0), 33);
                break;
            default:
                ((View) ((TextViewHolder) ((SpanHolder) this.target).owner).view.getParent()).invalidate();
                break;
        }
    }

    public SpanAlphaUpdateListener(View view, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }
}
