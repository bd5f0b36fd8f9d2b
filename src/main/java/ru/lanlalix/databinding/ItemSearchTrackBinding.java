/*
 * Holds typed references to an inflated search track row: its root LinearLayout, a remove icon and
 * a text view for the track number. bind requires ivTrackRemove and tvTrackNumber. It passes the
 * root as both rootView and trackContainer, so those two fields share one object.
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

public final class ItemSearchTrackBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatImageView removeButton;

    public final LinearLayout trackContainer;

    public final TextView trackNumberText;

    public ItemSearchTrackBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.removeButton = appCompatImageView;
        this.trackContainer = linearLayout2;
        this.trackNumberText = textView;
    }

    public static ItemSearchTrackBinding bind(View view) {
        int i10 = R.id.ivTrackRemove;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i10);
        if (appCompatImageView != null) {
            // The root is cast once the remove icon is found, before the text view is checked.
            LinearLayout linearLayout = (LinearLayout) view;
            // The second id goes into i11 and is copied back to i10 only on failure. A missing
            // tvTrackNumber is therefore reported by its own name rather than by ivTrackRemove's.
            int i11 = R.id.tvTrackNumber;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i11);
            if (textView != null) {
                return new ItemSearchTrackBinding(linearLayout, appCompatImageView, linearLayout, textView);
            }
            i10 = i11;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static ItemSearchTrackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Added to viewGroup only when z10 is true. bind always receives the inflated LinearLayout,
     * not the parent.
     */
    public static ItemSearchTrackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_search_track, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
