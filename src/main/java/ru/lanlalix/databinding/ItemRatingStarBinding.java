/*
 * Wraps an inflated star item whose root LinearLayout is the only view it references. bind checks
 * no children and fails only on a null view.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemRatingStarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemRatingStarBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ItemRatingStarBinding bind(View view) {
        if (view != null) {
            // The root must be a LinearLayout, or the cast throws a ClassCastException.
            return new ItemRatingStarBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemRatingStarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflation never attaches directly. The view joins viewGroup only when z10 is true, which
     * then needs viewGroup to be non-null.
     */
    public static ItemRatingStarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_rating_star, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
