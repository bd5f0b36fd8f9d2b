/*
 * Wraps the inflated item_cancel_order_title layout, whose root is itself the single TextView, so
 * one view fills both root and title.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemCancelOrderTitleBinding implements ViewBinding {
    public final TextView root;
    public final TextView title;

    public ItemCancelOrderTitleBinding(TextView root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static ItemCancelOrderTitleBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            // The same TextView is passed twice, so root and title are one object; text set on
            // title is what getRoot shows.
            return new ItemCancelOrderTitleBinding(textView, textView);
        }
        // Only a null view reaches this throw; a non-null view that is not a TextView fails
        // earlier at the cast.
        throw new NullPointerException("rootView");
    }

    public static ItemCancelOrderTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemCancelOrderTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_cancel_order_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
