/*
 * Binds the item_field_info layout: bind finds the ivIcon image and tvValue text under a
 * LinearLayout root and keeps them as icon and value, so callers can set both directly; inflate
 * builds the tree and passes it to bind.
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

public final class ItemFieldInfoBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final TextView value;
    public final LinearLayout rootView;

    public ItemFieldInfoBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, TextView textView) {
        this.rootView = linearLayout;
        this.icon = appCompatImageView;
        this.value = textView;
    }

    public static ItemFieldInfoBinding bind(View view) {
        // i follows the lookup in progress; if ivIcon is found and tvValue is not, the message
        // names R.id.tvValue.
        int i = R.id.ivIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (appCompatImageView != null) {
            i = R.id.tvValue;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvValue);
            if (textView != null) {
                // Both children are non-null by this point, so icon and value can be used without
                // null checks.
                return new ItemFieldInfoBinding((LinearLayout) view, appCompatImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemFieldInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemFieldInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated detached even when a parent is given, then added only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_field_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
