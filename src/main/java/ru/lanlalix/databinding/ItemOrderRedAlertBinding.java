/*
 * Holds typed references to an inflated alert row: its root ConstraintLayout, a text view and a
 * background view. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each required child and returns a holder whose fields are all non-null. A missing child
 * makes bind throw a NullPointerException naming that child's resource id.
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

public final class ItemOrderRedAlertBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView alertText;

    public final View alertBackground;

    public ItemOrderRedAlertBinding(ConstraintLayout constraintLayout, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.alertText = textView;
        this.alertBackground = view;
    }

    public static ItemOrderRedAlertBinding bind(View view) {
        // The image view must exist but is not kept. i10 ends up holding the id that failed; for
        // example, a missing text view sets i10 to tvArchiveAlertText before the throw.
        int i10 = R.id.imageView;
        if (((ImageView) ViewBindings.findChildViewById(view, i10)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int i11 = R.id.tvArchiveAlertText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i11);
            if (textView != null) {
                int i12 = R.id.vArchiveAlertBackGround;
                View viewB = ViewBindings.findChildViewById(view, i12);
                if (viewB != null) {
                    return new ItemOrderRedAlertBinding(constraintLayout, textView, viewB);
                }
                i10 = i12;
            } else {
                i10 = i11;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ItemOrderRedAlertBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemOrderRedAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        // attachToRoot is false, so inflate returns the new root rather than the parent. When z10
        // is true the view is then added by hand, which needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.item_order_red_alert, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
