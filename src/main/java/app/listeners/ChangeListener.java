/*
 * Callback interface notified with an item and its new selected state.
 */
package app.listeners;

import model.Item;

public interface ChangeListener {

    void onStateChanged(Item item, boolean selected);

}
