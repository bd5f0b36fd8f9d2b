/*
 * An animator update listener that requests a new layout pass of the held ImageView on every
 * animation frame.
 */
package app.view;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class RelayoutUpdateListener
implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Stored, but the switch has only a default branch, so every kind value behaves the same.
     */
    public final int kind;
    public final ImageView view;

    public RelayoutUpdateListener(ImageView imageView, int n) {
        this.kind = n;
        this.view = imageView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            default: {
                this.view.requestLayout();
                return;
            }
        }
    }
}
