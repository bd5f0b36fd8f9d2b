/*
 * An animator listener for an ImageView whose kind picks the effect. Kind 0 makes the view visible
 * when the animation starts, and kind 1 hides it when the animation ends. For every other
 * combination of kind and event, the listener only calls the superclass.
 */
package app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class ImageFadeListener
extends AnimatorListenerAdapter {
    public final int kind;
    public final ImageView view;

    public ImageFadeListener(ImageView imageView, int n) {
        super();
        this.kind = n;
        this.view = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationEnd(animator);
                return;
            }
            case 1: 
        }
        // 4 is View.INVISIBLE, so the hidden view keeps its layout space.
        super.onAnimationEnd(animator);
        ImageView imageView = this.view;
        // hide the view and restore its alpha for the next fade
        imageView.setVisibility(4);
        imageView.setAlpha(1.0f);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 0: 
        }
        super.onAnimationStart(animator);
        // 0 is View.VISIBLE, so the view shows from the first frame of the animation.
        this.view.setVisibility(0);
    }
}
