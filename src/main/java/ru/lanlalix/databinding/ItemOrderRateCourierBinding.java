/*
 * Binds the courier rating row. bind checks for rbCourierRatingIndicator and then
 * tvRateCourierTitle, then wraps the ConstraintLayout root as the only exposed view. inflate
 * builds the tree, optionally attaches it to parent, and always ends in bind.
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
import ru.lanlalix.ui.components.DpdRatingBar;

/**
 * View binding for {@code res/layout/item_order_rate_courier.xml}.
 */
public final class ItemOrderRateCourierBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ItemOrderRateCourierBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderRateCourierBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is dereferenced to add the
     * view.
     */
    public static ItemOrderRateCourierBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_rate_courier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderRateCourierBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rbCourierRatingIndicator;
            // The cast requires the view under this ID to be the project's DpdRatingBar or a
            // subclass. A plain RatingBar or any other type throws ClassCastException rather than
            // the missing-view error.
            DpdRatingBar rbCourierRatingIndicator = (DpdRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (rbCourierRatingIndicator == null) {
                break missingId;
            }

            id = R.id.tvRateCourierTitle;
            TextView tvRateCourierTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRateCourierTitle == null) {
                break missingId;
            }

            return new ItemOrderRateCourierBinding((ConstraintLayout) rootView);
        }
        // If both views are missing, only rbCourierRatingIndicator is named, since it is checked
        // first and the break skips the rest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
