/*
 * Wraps an inflated rating category row and exposes only its root ConstraintLayout. bind requires
 * an image view and a text view under the root, ivCategoryImage then ivCategoryName, but keeps
 * neither.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemRatingCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemRatingCategoryBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemRatingCategoryBinding bind(View view) {
        // i10 tracks the id under test. A missing ivCategoryName leaves i10 at that id, so the
        // exception names it rather than the image.
        int i10 = R.id.ivCategoryImage;
        if (((ImageView) ViewBindings.findChildViewById(view, i10)) != null) {
            i10 = R.id.ivCategoryName;
            if (((TextView) ViewBindings.findChildViewById(view, i10)) != null) {
                return new ItemRatingCategoryBinding((ConstraintLayout) view);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ItemRatingCategoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passing z10 true with a null viewGroup fails at addView. Otherwise the detached root is
     * bound as is.
     */
    public static ItemRatingCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_rating_category, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
