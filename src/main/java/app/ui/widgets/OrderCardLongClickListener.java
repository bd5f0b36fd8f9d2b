/*
 * A long-click listener that calls OrderCardView.disableClick for its card and returns that call's
 * result, which tells Android whether the long click was consumed.
 */
package app.ui.widgets;

import android.view.View;

import ru.lanlalix.ui.components.OrderCardView;

public final class OrderCardLongClickListener implements View.OnLongClickListener {
    public final OrderCardView orderCardView;

    public OrderCardLongClickListener(OrderCardView orderCardView) {
        this.orderCardView = orderCardView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        return OrderCardView.disableClick(this.orderCardView);
    }
}
