/*
 * Binds the courier info row. bind checks callCourier, courierName, courierTitle and trackCourier
 * in that order, then wraps the FrameLayout root, which is the only view the holder exposes.
 * inflate builds the tree from the layout resource, optionally attaches it to parent, and always
 * ends in bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * View binding for {@code res/layout/item_order_courier_info.xml}.
 */
public final class ItemOrderCourierInfoBinding implements ViewBinding {
    public final FrameLayout root;

    public ItemOrderCourierInfoBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderCourierInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is dereferenced to add the
     * view.
     */
    public static ItemOrderCourierInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_courier_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block keeps id equal to the last ID tried, so a break reports the first missing
     * view. With both callCourier and trackCourier absent, only callCourier is named, because it
     * is checked first.
     */
    public static ItemOrderCourierInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.callCourier;
            // The two CardView lookups need those IDs to carry a CardView in the layout; another
            // widget type under the same ID makes the cast throw ClassCastException instead of the
            // missing-view error.
            CardView callCourier = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (callCourier == null) {
                break missingId;
            }

            id = R.id.courierName;
            TextView courierName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courierName == null) {
                break missingId;
            }

            id = R.id.courierTitle;
            TextView courierTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courierTitle == null) {
                break missingId;
            }

            id = R.id.trackCourier;
            CardView trackCourier = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (trackCourier == null) {
                break missingId;
            }

            return new ItemOrderCourierInfoBinding((FrameLayout) rootView);
        }
        // getResourceName turns the integer ID back into its package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
