/*
 * Wraps an inflated layout whose root is itself a TextView, so bind needs no child lookups. It
 * casts the root and stores it as both rootView and secondaryText.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemOrdersAllLoadedBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView secondaryText;

    public ItemOrdersAllLoadedBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.secondaryText = textView2;
    }

    public static ItemOrdersAllLoadedBinding bind(View view) {
        // A null view throws a NullPointerException with the message rootView. A non-null view
        // that is not a TextView fails the cast instead.
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemOrdersAllLoadedBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemOrdersAllLoadedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached so the returned view is the TextView itself. It is added to viewGroup only
     * when z10 is true, then bound.
     */
    public static ItemOrdersAllLoadedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_orders_all_loaded, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
