/*
 * Layout-change callback whose behaviour, and the type of its target, depend on the mode. Mode 0
 * expects an ActionRunner and mode 2 a BottomSheetBase, and both remove themselves on the first
 * layout change. Any other mode expects a CardEditViewModel and stays registered, refitting its
 * indicator drawable to the anchor view after each layout.
 */
package editor;

import android.graphics.Rect;
import android.view.View;

import animated.AnimatedView;
import drawables.IndicatorDrawable;
import models.CardEditViewModel;
import app.dialog.BottomSheetBase;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

  public final int mode;
  public final Object target;

  public LayoutChangeListener(Object target, int i) {
    this.mode = i;
    this.target = target;
  }

  @Override
  public final void onLayoutChange(
      View view,
      int i,
      int i2,
      int i3,
      int i4,
      int i5,
      int i6,
      int i7,
      int i8) {
    switch (this.mode) {
      case 0:
        // Removing itself before running makes the action fire only once, after the first layout
        // change.
        view.removeOnLayoutChangeListener(this);
        ((ActionRunner) this.target).run();
        return;
      case 1:
        throw null;
      case 2:
        view.removeOnLayoutChangeListener(this);
        ((BottomSheetBase) this.target).getClass();
        return;
      default:
        AnimatedView animatedView = (CardEditViewModel) this.target;
        View anchorView = animatedView.anchorView;
        // Visibility 0 is View.VISIBLE. A hidden anchor, or a missing indicator, leaves the
        // indicator's bounds untouched.
        if (anchorView.getVisibility() == 0) {
          IndicatorDrawable indicator = animatedView.indicator;
          if (indicator != null) {
            Rect rect = new Rect();
            anchorView.getDrawingRect(rect);
            indicator.setBounds(rect);
            indicator.updateAnchor(anchorView, null);
          }
        }
        return;
    }
  }
}
