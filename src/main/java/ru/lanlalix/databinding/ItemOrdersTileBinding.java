/*
 * Wraps the inflated tile card so callers can reach it through getRoot. Each inflate overload
 * produces a fresh view tree and passes it to bind, which verifies the layout's children before
 * wrapping the root. A failure there throws a NullPointerException carrying the resource name of
 * the missing id.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * Only the CardView root is kept. bind still requires container, tileImage, tvObreToAmount and
 * tvTileTitle, checked in that order.
 */
public final class ItemOrdersTileBinding implements ViewBinding {
    public final CardView rootView;

    public ItemOrdersTileBinding(CardView cardView) {
        this.rootView = cardView;
    }

    public static ItemOrdersTileBinding bind(View view) {
        // i10 is reassigned before each lookup, so when the chain breaks it holds exactly the id
        // that was not found, e.g. R.id.tileImage if the image is absent.
        int i10 = R.id.container;
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, i10)) != null) {
            i10 = R.id.tileImage;
            if (((ImageView) ViewBindings.findChildViewById(view, i10)) != null) {
                i10 = R.id.tvObreToAmount;
                if (((TextView) ViewBindings.findChildViewById(view, i10)) != null) {
                    i10 = R.id.tvTileTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, i10)) != null) {
                        return new ItemOrdersTileBinding((CardView) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ItemOrdersTileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * z10 true requires a non-null viewGroup. With z10 false the parent, if given, only supplies
     * layout parameters.
     */
    public static ItemOrdersTileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_orders_tile, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
