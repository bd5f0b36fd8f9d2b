/*
 * Binds the item_field_info_with_arrow layout: bind requires ivArrow, ivIcon, tvHint and tvValue
 * under a RelativeLayout root, checked in that order, and keeps only the root; the inflate
 * overloads build the tree and end in bind.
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

public final class ItemFieldInfoWithArrowBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ItemFieldInfoWithArrowBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    public static ItemFieldInfoWithArrowBinding bind(View view) {
        // Setting i before each lookup makes the message name the first absent ID; with ivArrow
        // and ivIcon present but tvHint missing, it names R.id.tvHint and tvValue is skipped.
        int i = R.id.ivArrow;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivArrow)) != null) {
            i = R.id.ivIcon;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon)) != null) {
                i = R.id.tvHint;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvHint)) != null) {
                    i = R.id.tvValue;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvValue)) != null) {
                        // The cast runs after all four checks, so a missing child is reported
                        // before a wrong root type.
                        return new ItemFieldInfoWithArrowBinding((RelativeLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemFieldInfoWithArrowBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent, no parent-derived layout params are applied and the root stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemFieldInfoWithArrowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_field_info_with_arrow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
