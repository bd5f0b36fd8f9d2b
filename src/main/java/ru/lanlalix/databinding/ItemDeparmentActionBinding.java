/*
 * Binds the item_deparment_action layout: bind requires ivAddIcon, ivIcon and tvAction under a
 * LinearLayout root, checking them in that order, and keeps only the root; inflate produces the
 * tree and passes it to bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemDeparmentActionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemDeparmentActionBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ItemDeparmentActionBinding bind(View view) {
        // i is advanced before each lookup, so the thrown message names the first absent ID; with
        // ivAddIcon missing, i is still R.id.ivAddIcon and the later IDs are not checked.
        int i = R.id.ivAddIcon;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAddIcon)) != null) {
            i = R.id.ivIcon;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon)) != null) {
                i = R.id.tvAction;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvAction)) != null) {
                    // The root cast happens only after all three children are found, so a missing
                    // child is reported even if the root type is wrong.
                    return new ItemDeparmentActionBinding((LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemDeparmentActionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemDeparmentActionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_deparment_action, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
