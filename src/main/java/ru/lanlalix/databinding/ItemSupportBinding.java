/*
 * Wraps an inflated support row and exposes only its root ConstraintLayout. bind requires
 * tvPinCodeText to exist beneath the root but stores no reference to it.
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

public final class ItemSupportBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemSupportBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemSupportBinding bind(View view) {
        // The check is inverted: a missing child throws at once, and the normal path falls through
        // to the constructor.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvPinCodeText)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvPinCodeText)));
        }
        return new ItemSupportBinding((ConstraintLayout) view);
    }

    public static ItemSupportBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Because inflate is called with attachToRoot false, the returned view is the row's own root,
     * which is what bind casts.
     */
    public static ItemSupportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_support, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
