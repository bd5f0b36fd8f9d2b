/*
 * Wraps an inflated suggestion row, keeping its root LinearLayout and the one text view with id
 * suggestName. bind fails with a NullPointerException when that view is absent.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemSuggestBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView suggestName;

    public ItemSuggestBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.suggestName = textView;
    }

    public static ItemSuggestBinding bind(View view) {
        // Only one id is checked, so it is used directly in the lookup and in the error message
        // without a tracking variable.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.suggestName);
        if (textView != null) {
            return new ItemSuggestBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.suggestName)));
    }

    public static ItemSuggestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflated detached so bind gets the LinearLayout. Attachment to viewGroup follows only when
     * z10 is true.
     */
    public static ItemSuggestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_suggest, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
