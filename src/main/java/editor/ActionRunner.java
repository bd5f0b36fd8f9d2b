/*
 * Runs one deferred action on a CardInputWidget, with the action picked by the mode fixed at
 * construction. This lets one Runnable type be posted, or handed to LayoutChangeListener, which in
 * its mode 0 calls run once after the next layout. Modes 0 and 1 expand or collapse the widget, 2
 * shifts it to make room for its icon, 3 refreshes or restores state, and any other mode resets
 * the translation.
 */
package editor;

import android.view.ViewGroup;
import android.widget.ImageView;

import ru.velrovio.edit_card.editcard.CardInputWidget;
import settings.SettingsSource;
import app.view.ViewStyle;

public final class ActionRunner implements Runnable {
  public final int mode;
  public final CardInputWidget target;

  public ActionRunner(CardInputWidget inputWidget, int i) {
    this.mode = i;
    this.target = inputWidget;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        this.target.expand();
        return;
      case 1:
        this.target.collapse();
        return;
      case 2:
        CardInputWidget inputWidget = this.target;
        ViewStyle viewStyle = inputWidget.style;
        ImageView imageView = (ImageView) inputWidget.findCachedViewById(inputWidget.iconViewId);
        ((SettingsSource) viewStyle).getClass();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // The shift is the icon's width plus both horizontal margins, so a 48-pixel icon with
        // margins 8 and 4 moves the widget 60 pixels.
        inputWidget.setTranslationX((float)
            (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + imageView.getWidth()));
        imageView.setAlpha(1.0f);
        imageView.setVisibility(0);
        return;
      case 3:
        CardInputWidget inputWidget2 = this.target;
        // Outside short mode the translation is reset and the field visibility and icon are
        // recomputed; in short mode the stored pendingState is applied instead.
        if (!inputWidget2.shortMode) {
          inputWidget2.resetTranslation();
          inputWidget2.updateFieldVisibility();
          inputWidget2.updateIcon();
          return;
        }
        inputWidget2.applyState(inputWidget2.pendingState);
        return;
      default:
        this.target.resetTranslation();
        return;
    }
  }
}
