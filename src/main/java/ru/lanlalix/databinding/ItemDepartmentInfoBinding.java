/*
 * Binds the item_department_info layout to a RelativeLayout root after bind has confirmed its
 * ivArrow, tvHint and tvValue children; no child reference is kept, and inflate builds the tree
 * before calling bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemDepartmentInfoBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ItemDepartmentInfoBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    public static ItemDepartmentInfoBinding bind(View view) {
        // Each nested check sets i first, so only the first missing ID is reported; with ivArrow
        // and tvHint present and tvValue absent, the message names R.id.tvValue.
        int i = R.id.ivArrow;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivArrow)) != null) {
            i = R.id.tvHint;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvHint)) != null) {
                i = R.id.tvValue;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvValue)) != null) {
                    return new ItemDepartmentInfoBinding((RelativeLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemDepartmentInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemDepartmentInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated detached and added afterwards only on request, taking the parent's
        // layout params either way when viewGroup is not null.
        View root = layoutInflater.inflate(R.layout.item_department_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
