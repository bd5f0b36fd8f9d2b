/*
 * Binds the order list item, whose layout root is itself an OrderCardView. bind does no child
 * lookups and only casts the root, so both fields end up holding that same view object.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.OrderCardView;

/**
 * View binding for {@code res/layout/item_order_list.xml}.
 */
public final class ItemOrderListBinding implements ViewBinding {
    public final OrderCardView root;

    /**
     * Same object as root, exposed under its own name so callers can use the card's OrderCardView
     * type without going through getRoot and casting.
     */
    public final OrderCardView orderCard;

    public ItemOrderListBinding(OrderCardView root, OrderCardView orderCard) {
        this.root = root;
        this.orderCard = orderCard;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is dereferenced to add the
     * view.
     */
    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderListBinding bind(View rootView) {
        // In Java a cast of null succeeds, so without this check a null root would pass the cast
        // and produce a holder with null fields. Here it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        OrderCardView orderCard = (OrderCardView) rootView;

        return new ItemOrderListBinding(orderCard, orderCard);
    }
}
