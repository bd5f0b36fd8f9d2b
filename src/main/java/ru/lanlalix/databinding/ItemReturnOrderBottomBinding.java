/*
 * Holds typed references to an inflated return order row: the root ConstraintLayout, an icon and
 * two text views. bind finds icon, tvName and tvTrack in that order and passes each found view to
 * the constructor. It throws a NullPointerException naming the first id it cannot find.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemReturnOrderBottomBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView nameText;

    public final TextView trackText;

    /**
     * The first text view becomes nameText and the second trackText, so argument order matters.
     */
    public ItemReturnOrderBottomBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.nameText = textView;
        this.trackText = textView2;
    }

    public static ItemReturnOrderBottomBinding bind(View view) {
        // Each step overwrites i10 before the lookup. If only tvTrack is absent, the first two
        // checks pass and the message names tvTrack.
        int i10 = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i10);
        if (imageView != null) {
            i10 = R.id.tvName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i10);
            if (textView != null) {
                i10 = R.id.tvTrack;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i10);
                if (textView2 != null) {
                    return new ItemReturnOrderBottomBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ItemReturnOrderBottomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflation keeps the bound view equal to the layout root. z10 true adds it to
     * viewGroup, which must then be non-null.
     */
    public static ItemReturnOrderBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_return_order_bottom, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
