/*
 * Wraps an inflated layout whose only referenced view is its root FrameLayout. bind checks no
 * children, only that the view is non-null, and getRoot hands the frame back.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemProgressBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ItemProgressBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public static ItemProgressBinding bind(View view) {
        if (view != null) {
            // The cast assumes the layout's root is a FrameLayout; any other type fails here with
            // a ClassCastException.
            return new ItemProgressBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Binding happens after any addView, so the returned holder wraps the same view the parent now
     * contains.
     */
    public static ItemProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_progress, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
