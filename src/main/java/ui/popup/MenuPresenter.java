package ui.popup;

import android.content.Context;
import android.os.Parcelable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * Presents the items of a menu.
 */
public interface MenuPresenter {
    /**
     * Identifier for this presenter; this interface does not require it to be unique.
     */
    int getId();
    /**
     * Prepares for a work session using this menu presenter.
     *
     * @param context a context to create views in
     * @param menu    the menu for which we are presenting
     */
    void initForMenu(Context context, MenuBuilder menu);
    /**
     * The state returned here is what onRestoreInstanceState later receives.
     */
    Parcelable onSaveInstanceState();
    /**
     * Called to indicate that the current configuration of
     * action items may need to be refreshed.
     *
     */
    void updateMenuView(boolean cleared);
    /**
     * Sets the callback to receive updates from the menu presenter.
     *
     */
    void setCallback(androidx.appcompat.view.menu.MenuPresenter.Callback cb);
    /**
     * Called when a menu is closing.
     *
     * @param menu The closing menu.
     * @param allMenusAreClosing Whether the menus are completely closing.
     */
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
    boolean flagActionItems();
    boolean expandItem(MenuItemImpl item);
    boolean collapseItem(MenuItemImpl item);
    /**
     * Called when a submenu is selected.
     *
     */
    boolean onSubMenuSelected(SubMenuBuilder subMenu);
    /**
     * Restores the state of the menu presenter from a previous configuration.
     *
     */
    void onRestoreInstanceState(Parcelable state);
}
