package app.order.ui;

import android.view.View;

import notification.ui.NotificationItemDelegate;

import ru.lanlalix.domain.entity.order.list.Order;

/**
 * Click listener for an order item. {@code kind} 0 passes the order to the
 * item callback, any other value passes the order's track to the track callback.
 */
public final class OrderClickListener implements View.OnClickListener {

	public final Order order;

    public final NotificationItemDelegate presenter;

	public final int kind;

    public OrderClickListener(final NotificationItemDelegate presenter, final Order order, int kind) {
    	this.kind = kind;
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public void onClick(final View v) {
    	switch (kind) {
    	case 0:
            ((OrderAction) presenter.onItemClick).invoke(order);
    		break;

    	// Every kind other than 0, not just 1, passes the track instead of the order.
    	default:
            ((OrderAction) presenter.onTrackClick).invoke(order.track);
    		break;
    	}
    }
}
