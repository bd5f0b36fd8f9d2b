/*
 * Binds the item_field_delivery_date layout to a RelativeLayout root once bind has found ivEdit,
 * ivIcon, tvHint and tvValue, checked in that order; the binding keeps only the root, and inflate
 * builds the tree and calls bind.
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

public final class ItemFieldDeliveryDateBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ItemFieldDeliveryDateBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    public static ItemFieldDeliveryDateBinding bind(View view) {
        // The root is cast before any lookup, so a wrong root type fails with ClassCastException
        // even when children are missing.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i is set ahead of each lookup so the message names the first absent child; if only
        // tvHint is missing, i is R.id.tvHint and tvValue is not checked.
        int i = R.id.ivEdit;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivEdit)) != null) {
            i = R.id.ivIcon;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon)) != null) {
                i = R.id.tvHint;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvHint)) != null) {
                    i = R.id.tvValue;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvValue)) != null) {
                        return new ItemFieldDeliveryDateBinding(relativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemFieldDeliveryDateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemFieldDeliveryDateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false leaves placement under the control of the flag below.
        View root = layoutInflater.inflate(R.layout.item_field_delivery_date, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
