/*
 * Binds the item_courier_tip layout to a ConstraintLayout root after checking that its
 * tvCourierTipAmount child exists; inflate builds the tree and delegates to bind, and the binding
 * keeps only the root.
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

public final class ItemCourierTipBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemCourierTipBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemCourierTipBinding bind(View view) {
        // The cast comes before the lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before the child is searched.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // The found TextView serves only as a presence check; no field holds it.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvCourierTipAmount)) != null) {
            return new ItemCourierTipBinding(constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvCourierTipAmount)));
    }

    public static ItemCourierTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemCourierTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_courier_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
