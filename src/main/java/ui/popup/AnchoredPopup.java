/*
 * Shows a menu popup anchored to a view, creating it lazily and caching it until dismiss. getPopup
 * picks a cascading popup when the smaller real dimension of the display reaches a dimension
 * resource, and a standard popup otherwise, then copies menu, anchor, callback, overlap flag and
 * gravity into it. These settings are read only when the popup is created, so changes made while a
 * popup is cached take effect only after dismiss clears it. showAt builds the popup if needed, can
 * apply offsets and an epicenter, then shows it.
 */
package ui.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ru.lanlalix.recipient.R;

public class AnchoredPopup {
    public final MenuBuilder menu;
    public final boolean subMenu;
    public final int popupStyleAttr;
    public View anchorView;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPopup popup;
    public final Context context;
    public int gravity = Gravity.START;
    public boolean overlapAnchor;
    public MenuPresenterCallback callback;
    /**
     * Set as the dismiss listener of every popup that getPopup creates.
     */
    public final LifecycleState forwardingListener = new LifecycleState(this);

    public AnchoredPopup(Context context, MenuBuilder menu, View anchorView, boolean subMenu, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.subMenu = subMenu;
        this.popupStyleAttr = popupStyleAttr;
    }

    public final MenuPopup getPopup() {
        if (popup == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point smallestSize = new Point();
            display.getRealSize(smallestSize);
            // Taking the smaller of the real width and height makes the choice independent of
            // orientation: 1080 by 2340 and 2340 by 1080 both compare 1080 against the resource
            // size.
            int smallestWidth = Math.min(smallestSize.x, smallestSize.y);
            boolean isTabletPopup = smallestWidth >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);

            MenuPopup popup;
            if (isTabletPopup) {
                // The cascading popup gets no menu here; setMenu below supplies it for both kinds.
                popup = new CascadingMenuPopup(context, anchorView, popupStyleAttr, subMenu);
            } else {
                popup = new StandardMenuPopup(context, menu, anchorView, popupStyleAttr, subMenu);
            }
            // Assign default options.
            popup.setMenu(menu);
            popup.setOnDismissListener(forwardingListener);
            popup.setAnchorView(anchorView);
            popup.setCallback(callback);
            popup.setOverlapAnchor(overlapAnchor);
            popup.setGravity(gravity);

            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Dismisses the popup if it is showing, drops the cached reference and notifies
     * dismissListener if one is set. The next getPopup builds a new popup.
     */
    public void dismiss() {
        // dismissListener fires even when no popup was built or showing.
        if (isShowing()) {
            popup.dismiss();
        }
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean overlapAnchor) {
        MenuPopup menuPopup = getPopup();
        // The overlapAnchor argument goes to setForceShowIcon, not to the field of the same name.
        menuPopup.setForceShowIcon(overlapAnchor);
        if (useOffsets) {
            // Select a gravity for better default alignment relative to the anchor.
            final int hgrav = Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (hgrav == Gravity.RIGHT) {
                // With right gravity, x moves left by the anchor width: x 300 and width 120 give
                // 180.
                x -= anchorView.getWidth();
            }
            menuPopup.setHorizontalOffset(x);
            menuPopup.setVerticalOffset(y);

            // Apply an epicenter bounds at the offset location.
            final float scale = context.getResources().getDisplayMetrics().density;
            final int halfSize = (int) (24 * scale /* dp */);
            // A square 48 dp wide, centred on the offset point; at density 2.0, halfSize is 48 px,
            // and x 100, y 200 give the rect (52, 152, 148, 248).
            final Rect epicenter = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
            menuPopup.epicenterBounds = epicenter;
        }
        menuPopup.show();
    }
}
