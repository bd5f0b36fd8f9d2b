/*
 * Binds the item_department layout: bind walks five required children under a ConstraintLayout
 * root and keeps four text views (address, hour, name and open) for callers to fill. The status
 * image is checked but not kept. The inflate overloads build the tree and hand it to bind, and
 * each bind call yields a new binding over the given tree.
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

public final class ItemDepartmentBinding implements ViewBinding {
    public final TextView address;
    public final TextView hour;
    public final TextView name;
    public final TextView open;
    public final ConstraintLayout rootView;

    /**
     * Fields are assigned by position, so callers building a binding directly must keep the order
     * root, address, hour, name, open.
     */
    public ItemDepartmentBinding(ConstraintLayout rootView, TextView address, TextView hour, TextView name, TextView open) {
        this.rootView = rootView;
        this.address = address;
        this.hour = hour;
        this.name = name;
        this.open = open;
    }

    public static ItemDepartmentBinding bind(View view) {
        // Lookups run in the order ivStatus, tvAddress, tvHour, tvName, tvOpen, with i set before
        // each; if the first three exist and tvName does not, the message names R.id.tvName and
        // tvOpen is never looked up.
        int i = R.id.ivStatus;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivStatus)) != null) {
            i = R.id.tvAddress;
            TextView addressView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
            if (addressView != null) {
                i = R.id.tvHour;
                TextView hourView = (TextView) ViewBindings.findChildViewById(view, R.id.tvHour);
                if (hourView != null) {
                    i = R.id.tvName;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                    if (nameView != null) {
                        i = R.id.tvOpen;
                        TextView openView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOpen);
                        if (openView != null) {
                            return new ItemDepartmentBinding((ConstraintLayout) view, addressView, hourView, nameView, openView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemDepartmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemDepartmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_department, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
