/*
 * Binds layout_map_chip_group, a HorizontalScrollView root holding a ChipGroup with ID
 * vDepartmentFilters that becomes chipGroup. inflate builds the tree, and bind checks for the
 * group before the binding is made, throwing a NullPointerException that names the ID if the group
 * is absent.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class LayoutMapChipGroupBinding implements ViewBinding {
    public final ChipGroup chipGroup;
    public final HorizontalScrollView rootView;

    public LayoutMapChipGroupBinding(HorizontalScrollView horizontalScrollView, ChipGroup chipGroup) {
        this.rootView = horizontalScrollView;
        this.chipGroup = chipGroup;
    }

    public static LayoutMapChipGroupBinding bind(View view) {
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.vDepartmentFilters);
        if (chipGroup != null) {
            // The root cast runs only after the group is found, so a missing group is reported
            // before a wrong root type would be.
            return new LayoutMapChipGroupBinding((HorizontalScrollView) view, chipGroup);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vDepartmentFilters)));
    }

    public static LayoutMapChipGroupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With a null viewGroup and attachToParent false, the root is created without any parent's
     * layout params.
     */
    public static LayoutMapChipGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_map_chip_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
