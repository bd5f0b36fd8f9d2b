/*
 * Wraps the root of layout_container, a FrameLayout with no child views referenced, as a
 * ViewBinding. inflate creates it, and bind only null-checks and casts it.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class LayoutContainerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public LayoutContainerBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    /**
     * Nothing below the root is looked up, so bind succeeds for any non-null FrameLayout and
     * throws ClassCastException for other view types.
     */
    public static LayoutContainerBinding bind(View view) {
        if (view != null) {
            return new LayoutContainerBinding((FrameLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
