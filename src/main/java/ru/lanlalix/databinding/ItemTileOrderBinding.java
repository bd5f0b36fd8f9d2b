/*
 * Holds typed references to an inflated order tile: the CardView root, three text views and a logo
 * image. bind looks up the four children in order: tvTileOrderFrom, tvTileOrderId,
 * tvTileTrackSecondary and vContainerTileOrderLogo. It hands them to the constructor only once
 * every one is found. A missing child ends bind with a NullPointerException carrying that child's
 * resource name.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemTileOrderBinding implements ViewBinding {
    public final CardView rootView;

    public final TextView fromText;

    public final ImageView logoImage;

    public final TextView orderIdText;

    public final TextView trackText;

    /**
     * Arguments follow lookup order: from, order id, track, then logo, even though logoImage is
     * declared before orderIdText.
     */
    public ItemTileOrderBinding(CardView cardView, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
        this.rootView = cardView;
        this.fromText = textView;
        this.orderIdText = textView2;
        this.trackText = textView3;
        this.logoImage = imageView;
    }

    public static ItemTileOrderBinding bind(View view) {
        // i10 always holds the id being looked up. If, for instance, tvTileTrackSecondary is
        // missing, the message names it.
        int i10 = R.id.tvTileOrderFrom;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i10);
        if (textView != null) {
            i10 = R.id.tvTileOrderId;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i10);
            if (textView2 != null) {
                i10 = R.id.tvTileTrackSecondary;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i10);
                if (textView3 != null) {
                    i10 = R.id.vContainerTileOrderLogo;
                    // This last lookup feeds logoImage. The CardView cast of the root happens only
                    // after it succeeds.
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i10);
                    if (imageView != null) {
                        return new ItemTileOrderBinding((CardView) view, textView, textView2, textView3, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ItemTileOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With z10 false the new tile is returned unattached. With z10 true, viewGroup must be
     * non-null.
     */
    public static ItemTileOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_tile_order, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
