/*
 * Animator listener that sets or clears bits on the owning CardInputWidget around an animation,
 * with the mode choosing the bit. Mode 0 clears 32 when the animation ends or is cancelled, and
 * mode 1 sets 64 at start and clears it at end. Any other mode switches the widget into short mode
 * when the animation ends.
 */
package editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ru.velrovio.edit_card.editcard.CardInputWidget;

public final class CardAnimatorListener extends AnimatorListenerAdapter {
  public final int mode;
  public final CardInputWidget owner;

  public CardAnimatorListener(CardInputWidget inputWidget, int i) {
    this.mode = i;
    this.owner = inputWidget;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    switch (this.mode) {
      case 0:
        super.onAnimationCancel(animator);
        this.owner.clearFlag(32);
        return;
      default:
        super.onAnimationCancel(animator);
        return;
    }
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.mode) {
      case 0:
        super.onAnimationEnd(animator);
        this.owner.clearFlag(32);
        return;
      // Android's Animator calls onAnimationEnd after onAnimationCancel, so a cancelled mode-1
      // animation still clears bit 64 here.
      case 1:
        super.onAnimationEnd(animator);
        this.owner.clearFlag(64);
        return;
      default:
        this.owner.setShortMode(true);
        return;
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    switch (this.mode) {
      case 1:
        super.onAnimationStart(animator);
        this.owner.setFlag(64);
        return;
      default:
        super.onAnimationStart(animator);
        return;
    }
  }
}
