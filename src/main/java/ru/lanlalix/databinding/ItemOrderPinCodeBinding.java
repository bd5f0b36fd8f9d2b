/*
 * Binds the PIN code row. bind checks for tvPinCodeText, tvPinCodeValue and vPinCodeBackGround in
 * that order, then builds a holder that exposes the ConstraintLayout root and the background view.
 * inflate creates the tree, optionally attaches it to parent, and hands it to bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * View binding for {@code res/layout/item_order_pin_code.xml}.
 */
public final class ItemOrderPinCodeBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Filled from the layout ID vPinCodeBackGround, whose letter case differs from this field
     * name, so search the layout by the ID. Typed as plain View, so any widget type under that ID
     * binds.
     */
    public final View pinCodeBackground;

    public ItemOrderPinCodeBinding(ConstraintLayout root, View pinCodeBackground) {
        this.root = root;
        this.pinCodeBackground = pinCodeBackground;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderPinCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is dereferenced to add the
     * view.
     */
    public static ItemOrderPinCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_pin_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three lookups must succeed before the holder is built. A missing view stops the search
     * at the first absent ID: a layout lacking tvPinCodeValue reports that ID, and the background
     * is never looked for.
     */
    public static ItemOrderPinCodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvPinCodeText;
            TextView tvPinCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPinCodeText == null) {
                break missingId;
            }

            id = R.id.tvPinCodeValue;
            TextView tvPinCodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPinCodeValue == null) {
                break missingId;
            }

            id = R.id.vPinCodeBackGround;
            // There is no cast here, so this lookup fails only by returning null, never because of
            // the widget type.
            View pinCodeBackground = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeBackground == null) {
                break missingId;
            }

            return new ItemOrderPinCodeBinding((ConstraintLayout) rootView, pinCodeBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
