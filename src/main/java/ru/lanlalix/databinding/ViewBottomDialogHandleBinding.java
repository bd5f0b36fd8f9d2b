/*
 * Binds view_bottom_dialog_handle by inflating it into a required parent and checking that parent
 * for the CardView vTopIndicator. The card is required but not stored, so the binding holds only
 * the parent, as its root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ViewBottomDialogHandleBinding implements ViewBinding {
    public final View rootView;

    public ViewBottomDialogHandleBinding(View view) {
        this.rootView = view;
    }

    public static ViewBottomDialogHandleBinding bind(View view) {
        if (((CardView) ViewBindings.findChildViewById(view, R.id.vTopIndicator)) != null) {
            return new ViewBottomDialogHandleBinding(view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vTopIndicator)));
    }

    public static ViewBottomDialogHandleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The layout's views join viewGroup here, which is why bind receives viewGroup itself
            // rather than a new root.
            layoutInflater.inflate(R.layout.view_bottom_dialog_handle, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
