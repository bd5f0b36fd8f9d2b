/*
 * Binds the item_department_name layout: bind confirms that ivIcon, tvName and tvType exist under
 * a ConstraintLayout root, in that order, and wraps only the root; both inflate overloads end in
 * bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemDepartmentNameBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemDepartmentNameBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ItemDepartmentNameBinding bind(View view) {
        // i names the lookup in progress, so a tree lacking both tvName and tvType fails on
        // tvName, the first of them checked.
        int i = R.id.ivIcon;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon)) != null) {
            i = R.id.tvName;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvName)) != null) {
                i = R.id.tvType;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvType)) != null) {
                    // The cast to ConstraintLayout happens last, so it throws only when every
                    // child exists but the root is of another type.
                    return new ItemDepartmentNameBinding((ConstraintLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemDepartmentNameBinding inflate(LayoutInflater layoutInflater) {
        // The one-argument form inflates without a parent, so the root gets no parent-derived
        // layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemDepartmentNameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_department_name, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
