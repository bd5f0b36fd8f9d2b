/*
 * Binds the order name row, which has a ConstraintLayout root. bind requires an image view, a
 * TextInputLayout, a TextView and a TextInputEditText, checked in that order, then wraps the root
 * as the only exposed view. inflate creates the tree, optionally attaches it to parent, and always
 * finishes in bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * View binding for {@code res/layout/item_order_name.xml}.
 */
public final class ItemOrderNameBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ItemOrderNameBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemOrderNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is dereferenced to add the
     * view.
     */
    public static ItemOrderNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress, and a break leaves it at the absent view so the message
     * names that one. For example, a layout missing tvHint reports tvHint even if tvOrderName is
     * also absent, because tvHint is checked first.
     */
    public static ItemOrderNameBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivLogoOrderName;
            AppCompatImageView ivLogoOrderName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogoOrderName == null) {
                break missingId;
            }

            id = R.id.tilOrderName;
            TextInputLayout tilOrderName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilOrderName == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Although named like the TextViews, tvOrderName must be a TextInputEditText.
            // Replacing it with a plain TextView in the layout makes this cast throw
            // ClassCastException.
            id = R.id.tvOrderName;
            TextInputEditText tvOrderName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderName == null) {
                break missingId;
            }

            return new ItemOrderNameBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
