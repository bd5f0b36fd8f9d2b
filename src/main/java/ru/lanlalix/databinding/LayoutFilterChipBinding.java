/*
 * Binds layout_filter_chip, whose root is itself a Material Chip with no children to look up.
 * inflate creates it and bind wraps it.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class LayoutFilterChipBinding implements ViewBinding {
    public final Chip rootView;

    public LayoutFilterChipBinding(Chip chip) {
        this.rootView = chip;
    }

    /**
     * Only null is rejected here; any other view that is not a Chip fails the cast with
     * ClassCastException.
     */
    public static LayoutFilterChipBinding bind(View view) {
        if (view != null) {
            return new LayoutFilterChipBinding((Chip) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutFilterChipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Attaching is left to addView so the chip's layout params come from viewGroup; passing true
     * requires viewGroup to be non-null.
     */
    public static LayoutFilterChipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_filter_chip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
