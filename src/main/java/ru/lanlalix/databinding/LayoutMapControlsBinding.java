/*
 * Binds layout_map_controls by inflating it directly into a required parent, then checking that
 * parent for the zoom block card, a location card and minus and plus icons. The zoom block is
 * required but not kept. The other three become fields, and the parent itself is the binding's
 * root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class LayoutMapControlsBinding implements ViewBinding {
    public final CardView locationButton;
    public final AppCompatImageView minusButton;
    public final AppCompatImageView plusButton;
    public final View rootView;

    /**
     * When the binding is built by inflate, rootView is the parent passed in, not a view created
     * from this layout.
     */
    public LayoutMapControlsBinding(View view, CardView locationButton, AppCompatImageView minusButton, AppCompatImageView plusButton) {
        this.rootView = view;
        this.locationButton = locationButton;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
    }

    public static LayoutMapControlsBinding bind(View view) {
        // missingId is set before each lookup: with blockZoom and btnLocation present but btnMinus
        // absent, the message names btnMinus and btnPlus is never looked up.
        int missingId = R.id.blockZoom;
        if (((CardView) ViewBindings.findChildViewById(view, R.id.blockZoom)) != null) {
            missingId = R.id.btnLocation;
            CardView locationButton = (CardView) ViewBindings.findChildViewById(view, R.id.btnLocation);
            if (locationButton != null) {
                missingId = R.id.btnMinus;
                AppCompatImageView minusButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnMinus);
                if (minusButton != null) {
                    missingId = R.id.btnPlus;
                    AppCompatImageView plusButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnPlus);
                    if (plusButton != null) {
                        return new LayoutMapControlsBinding(view, locationButton, minusButton, plusButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutMapControlsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This inflate overload attaches the layout's views to viewGroup, so bind is run on
            // viewGroup; a null parent is rejected before anything is inflated.
            layoutInflater.inflate(R.layout.layout_map_controls, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
