/*
 * Holds the root FrameLayout and the divider view of an inflated order return row. bind checks ten
 * required child ids in a fixed order, from additionalInfo through vRedBackground, and stops at
 * the first one that is missing. Only the divider is kept; the other children are checked for
 * presence alone. The inflate overloads inflate the layout, optionally add it to a parent and then
 * call bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemOrderReturnBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final View divider;

    /**
     * The divider comes first and the root second, the reverse of the field order, so arguments
     * must be passed in that order.
     */
    public ItemOrderReturnBinding(View view, FrameLayout frameLayout) {
        this.rootView = frameLayout;
        this.divider = view;
    }

    public static ItemOrderReturnBinding bind(View view) {
        int i10 = R.id.additionalInfo;
        if (((TextView) ViewBindings.findChildViewById(view, i10)) != null) {
            i10 = R.id.barrier;
            if (((Barrier) ViewBindings.findChildViewById(view, i10)) != null) {
                i10 = R.id.btnReturnMore;
                if (((AppCompatButton) ViewBindings.findChildViewById(view, i10)) != null) {
                    i10 = R.id.btnReturnOrder;
                    if (((Button) ViewBindings.findChildViewById(view, i10)) != null) {
                        i10 = R.id.btnShowAll;
                        if (((AppCompatButton) ViewBindings.findChildViewById(view, i10)) != null) {
                            // The root is cast to FrameLayout before the remaining five children
                            // are checked. A root of another type therefore fails with a
                            // ClassCastException even when a later child is also missing.
                            FrameLayout frameLayout = (FrameLayout) view;
                            // From here on, the id under test is held in i11 rather than i10.
                            int i11 = R.id.divider;
                            View viewB = ViewBindings.findChildViewById(view, i11);
                            if (viewB != null) {
                                i11 = R.id.lastOrderText;
                                if (((TextView) ViewBindings.findChildViewById(view, i11)) != null) {
                                    i11 = R.id.orderNameOrId;
                                    if (((TextView) ViewBindings.findChildViewById(view, i11)) != null) {
                                        i11 = R.id.returnsCount;
                                        if (((TextView) ViewBindings.findChildViewById(view, i11)) != null) {
                                            i11 = R.id.vRedBackground;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, i11)) != null) {
                                                return new ItemOrderReturnBinding(viewB, frameLayout);
                                            }
                                        }
                                    }
                                }
                            }
                            // Copies the failing id from i11 so the message names it. For example,
                            // a missing returnsCount leaves i11 at R.id.returnsCount, and the
                            // exception reads "Missing required view with ID: " followed by that
                            // resource's name.
                            i10 = i11;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ItemOrderReturnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemOrderReturnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_order_return, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
