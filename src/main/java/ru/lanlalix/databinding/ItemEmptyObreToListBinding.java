package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * Binding for a LinearLayout holding one required text view, exposed as emptyObreTo.
 */
public final class ItemEmptyObreToListBinding implements ViewBinding {
    public final TextView emptyObreTo;
    public final LinearLayout rootView;

    public ItemEmptyObreToListBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.emptyObreTo = textView;
    }

    /**
     * The child is looked up before the cast, so a missing tvEmptyObreTo is reported even when
     * the root has the wrong type. With the child present, a non-LinearLayout root fails at the
     * cast.
     */
    public static ItemEmptyObreToListBinding bind(View view) {
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmptyObreTo);
        if (textView != null) {
            return new ItemEmptyObreToListBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvEmptyObreTo)));
    }

    public static ItemEmptyObreToListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemEmptyObreToListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_empty_tile_orders_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
