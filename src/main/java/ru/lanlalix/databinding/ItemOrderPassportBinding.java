/*
 * Binds the passport row: bind checks that the single child tvPassportText exists, then wraps the
 * ConstraintLayout root, which is the only view exposed. inflate builds and optionally attaches
 * the tree before calling bind.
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
 * View binding for {@code res/layout/item_order_passport.xml}.
 */
public final class ItemOrderPassportBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ItemOrderPassportBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderPassportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderPassportBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_passport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderPassportBinding bind(View rootView) {
        // With one required child no labeled block is needed, and the check throws directly with
        // that child's resource name.
        int id = R.id.tvPassportText;
        TextView tvPassportText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPassportText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens only after the check, so a root of another type shows up as
        // ClassCastException once tvPassportText has been found.
        return new ItemOrderPassportBinding((ConstraintLayout) rootView);
    }
}
