/*
 * Binds the courier call row layout, which needs a single child, courierCallBanner. inflate
 * creates the tree and passes it to bind, which checks that this child exists before wrapping the
 * FrameLayout root. Only the root is exposed.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.CourierCallSurveyView;

/**
 * View binding for {@code res/layout/item_order_courier_call.xml}.
 */
public final class ItemOrderCourierCallBinding implements ViewBinding {
    public final FrameLayout root;

    public ItemOrderCourierCallBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderCourierCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The inflater is given parent only to
     * build the root's layout params, and the attach is done separately.
     */
    public static ItemOrderCourierCallBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_courier_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderCourierCallBinding bind(View rootView) {
        // The banner is looked up only to prove it exists; if it is absent, the message carries
        // its full resource name. The root cast comes after this check, so a root that is not a
        // FrameLayout fails with ClassCastException only once the banner is found.
        int id = R.id.courierCallBanner;
        CourierCallSurveyView courierCallBanner = (CourierCallSurveyView) ViewBindings.findChildViewById(rootView, id);
        if (courierCallBanner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemOrderCourierCallBinding((FrameLayout) rootView);
    }
}
