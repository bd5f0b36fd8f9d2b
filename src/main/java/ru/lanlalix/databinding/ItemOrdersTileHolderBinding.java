/*
 * Wraps an inflated layout whose root is a RecyclerView, exposing it as rootView and again as
 * secondaryRecycler; both refer to the same object. bind does no child lookups and only rejects a
 * null view.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemOrdersTileHolderBinding implements ViewBinding {
    public final RecyclerView rootView;

    public final RecyclerView secondaryRecycler;

    public ItemOrdersTileHolderBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.secondaryRecycler = recyclerView2;
    }

    public static ItemOrdersTileHolderBinding bind(View view) {
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            // Both fields get the one RecyclerView, so changes made through either reference
            // affect the same list.
            return new ItemOrdersTileHolderBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemOrdersTileHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated without attaching, so bind receives the RecyclerView rather than the
     * parent. It is added to viewGroup only if z10 is true.
     */
    public static ItemOrdersTileHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View viewInflate = layoutInflater.inflate(R.layout.item_orders_tile_holder, viewGroup, false);
        if (z10) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
