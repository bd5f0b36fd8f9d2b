/*
 * Wraps the item_department_status layout, whose root is a single TextView with no children to
 * look up, so bind only checks for null and casts.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemDepartmentStatusBinding implements ViewBinding {
    public final TextView rootView;

    public ItemDepartmentStatusBinding(TextView textView) {
        this.rootView = textView;
    }

    public static ItemDepartmentStatusBinding bind(View view) {
        if (view != null) {
            // A root that is not a TextView throws ClassCastException here; the null branch covers
            // the only other failure.
            return new ItemDepartmentStatusBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemDepartmentStatusBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemDepartmentStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, viewGroup must be non-null for the addView below.
        View root = layoutInflater.inflate(R.layout.item_department_status, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
