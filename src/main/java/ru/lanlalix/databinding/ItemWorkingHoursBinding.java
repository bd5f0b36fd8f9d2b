/*
 * Connects an inflated item_working_hours view tree to typed fields. inflate creates the tree and
 * passes it to bind, which checks that each required child exists before the constructor stores
 * them. The first lookup that fails ends in a NullPointerException naming that ID.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * Binding for item_working_hours: the root, the two texts of a day (tvHours, tvWeek) and the
 * divider, all required.
 */
public final class ItemWorkingHoursBinding implements ViewBinding {
    public final View divider;
    public final ConstraintLayout rootView;
    public final TextView tvHours;
    public final TextView tvWeek;

    /**
     * Arguments come in the order root, divider, hours text, week text, which differs from the
     * field declaration order.
     */
    public ItemWorkingHoursBinding(ConstraintLayout constraintLayout, View view, TextView tvHours, TextView tvWeek) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.tvHours = tvHours;
        this.tvWeek = tvWeek;
    }

    public static ItemWorkingHoursBinding bind(View view) {
        // missingId is advanced just before each lookup, so when a check fails it still holds the
        // ID that was not found; e.g. if tvHours exists but tvWeek does not, the message names
        // tvWeek and vDivider is never searched.
        int missingId = R.id.tvHours;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvHours)) != null) {
            missingId = R.id.tvWeek;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvWeek)) != null) {
                missingId = R.id.vDivider;
                View divider = ViewBindings.findChildViewById(view, R.id.vDivider);
                if (divider != null) {
                    // The two texts are looked up again with findViewById rather than reused from
                    // the checks. The cast throws ClassCastException if the root is not a
                    // ConstraintLayout.
                    return new ItemWorkingHoursBinding((ConstraintLayout) view, divider, view.findViewById(R.id.tvHours), view.findViewById(R.id.tvWeek));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ItemWorkingHoursBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemWorkingHoursBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_working_hours, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
