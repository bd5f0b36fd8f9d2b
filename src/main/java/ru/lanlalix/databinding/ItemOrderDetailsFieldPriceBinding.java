/*
 * Binds the order price field row, whose root is a RelativeLayout. bind checks two image views and
 * five text views and then wraps the root, the only view the holder exposes. If any of them is
 * missing, bind stops at the first absent ID with a NullPointerException naming it. inflate builds
 * the tree from the layout resource, optionally adds it to parent, and passes it to bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * View binding for {@code res/layout/item_order_details_field_price.xml}.
 */
public final class ItemOrderDetailsFieldPriceBinding implements ViewBinding {
    public final RelativeLayout root;

    public ItemOrderDetailsFieldPriceBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderDetailsFieldPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is dereferenced to add the
     * view.
     */
    public static ItemOrderDetailsFieldPriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_details_field_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of steps: ivBigRedRubIcon, ivSmallRubIcon, then the root cast, then tvOrderPrice
     * through tvPendingPaymentStatus.
     */
    public static ItemOrderDetailsFieldPriceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivBigRedRubIcon;
            AppCompatImageView ivBigRedRubIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBigRedRubIcon == null) {
                break missingId;
            }

            id = R.id.ivSmallRubIcon;
            AppCompatImageView ivSmallRubIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSmallRubIcon == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a root that is not a RelativeLayout throws
            // ClassCastException before the five text views are checked. For example, a wrong root
            // type with tvOrderPrice also missing reports the cast, not the missing ID.
            RelativeLayout statusLayout = (RelativeLayout) rootView;

            id = R.id.tvOrderPrice;
            TextView tvOrderPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPrice == null) {
                break missingId;
            }

            id = R.id.tvOrderPriceHint;
            TextView tvOrderPriceHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPriceHint == null) {
                break missingId;
            }

            id = R.id.tvPaymentCodeHint;
            TextView tvPaymentCodeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCodeHint == null) {
                break missingId;
            }

            id = R.id.tvPaymentCodeValue;
            TextView tvPaymentCodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentCodeValue == null) {
                break missingId;
            }

            id = R.id.tvPendingPaymentStatus;
            TextView tvPendingPaymentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPendingPaymentStatus == null) {
                break missingId;
            }

            return new ItemOrderDetailsFieldPriceBinding(statusLayout);
        }
        // id still holds the ID whose lookup returned null, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
