/*
 * Wraps the item_field_divider layout, whose root view is the divider itself, so bind exposes one
 * View under both fields.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemFieldDividerBinding implements ViewBinding {
    public final View divider;
    public final View rootView;

    public ItemFieldDividerBinding(View rootView, View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    public static ItemFieldDividerBinding bind(View view) {
        if (view != null) {
            // No type is required, so any non-null View is accepted; the same object fills
            // rootView and divider.
            return new ItemFieldDividerBinding(view, view);
        }
        // Only a null view reaches this throw, which names rootView.
        throw new NullPointerException("rootView");
    }

    public static ItemFieldDividerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemFieldDividerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Setting attachToParent to true requires a non-null viewGroup for addView.
        View root = layoutInflater.inflate(R.layout.item_field_divider, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
