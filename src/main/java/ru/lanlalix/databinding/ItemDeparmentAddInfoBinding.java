/*
 * Binds the item_deparment_add_info layout to its LinearLayout root once bind has confirmed the
 * ivIcon and tvValue children exist; inflate creates the tree and routes it through bind.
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

public final class ItemDeparmentAddInfoBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemDeparmentAddInfoBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ItemDeparmentAddInfoBinding bind(View view) {
        // i tracks the ID currently checked; if ivIcon is found and tvValue is not, i is
        // R.id.tvValue when the exception is built.
        int i = R.id.ivIcon;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon)) != null) {
            i = R.id.tvValue;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvValue)) != null) {
                return new ItemDeparmentAddInfoBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemDeparmentAddInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemDeparmentAddInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup while attaching is off lets the root take its layout params from the
        // parent; the explicit addView below then attaches it, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_deparment_add_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
