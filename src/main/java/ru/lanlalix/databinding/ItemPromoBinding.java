/*
 * Holds typed references to an inflated promo card: the PercentVisibleCardView root plus its
 * button, content text, logo image and title text. bind looks up the four children in order and
 * passes them to the constructor. If a child is missing it throws a NullPointerException named
 * after the first missing id. The inflate overloads supply the view tree that bind wraps.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.core.ui.PercentVisibleCardView;
import ru.lanlalix.recipient.R;

public final class ItemPromoBinding implements ViewBinding {
    public final PercentVisibleCardView rootView;

    /**
     * The root card again, under its id (rootCard), as view binding names a root that has an id.
     */
    public final PercentVisibleCardView rootCard;

    public final TextView contentText;

    public final Button promoButton;

    public final ImageView promoLogo;

    public final TextView titleText;

    /**
     * Parameter order is card, button, content text, logo, title, while the fields are declared in
     * another order. The root card fills both rootView and rootCard.
     */
    public ItemPromoBinding(PercentVisibleCardView percentVisibleCardView, Button button, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = percentVisibleCardView;
        this.rootCard = percentVisibleCardView;
        this.promoButton = button;
        this.contentText = textView;
        this.promoLogo = imageView;
        this.titleText = textView2;
    }

    public static ItemPromoBinding bind(View view) {
        // Lookups run btnPromo, content, promoLogo, title; the content id feeds contentText and
        // the title id feeds titleText. If, say, promoLogo is missing, i10 already holds
        // R.id.promoLogo when the throw is reached.
        int i10 = R.id.btnPromo;
        Button button = (Button) ViewBindings.findChildViewById(view, i10);
        if (button != null) {
            i10 = R.id.content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i10);
            if (textView != null) {
                i10 = R.id.promoLogo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i10);
                if (imageView != null) {
                    i10 = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i10);
                    if (textView2 != null) {
                        // The root is cast only after all four children have been found.
                        return new ItemPromoBinding((PercentVisibleCardView) view, button, textView, imageView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ItemPromoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemPromoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_promo, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
