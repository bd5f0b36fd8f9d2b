/*
 * Callbacks for removing an order card, toggling its selection, and clearing the selection.
 */
package app.ui.widgets;

import orders.OrderCard;

public interface OrderItemCallbacks {
    void onItemRemoved(OrderCard orderCard);

    void onItemToggled(OrderCard orderCard, boolean z);

    void onSelectionCleared();
}
