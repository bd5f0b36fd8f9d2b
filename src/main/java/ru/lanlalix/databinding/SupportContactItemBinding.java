/*
 * Binds support_contact_item, a LinearLayout root with one required ImageView, imageViewIcon,
 * stored as icon. inflate creates the tree and calls bind, which fails with a NullPointerException
 * naming that ID if the image is absent.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class SupportContactItemBinding implements ViewBinding {
    public final ImageView icon;
    public final LinearLayout rootView;

    public SupportContactItemBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.icon = imageView;
    }

    public static SupportContactItemBinding bind(View view) {
        // The lookup happens before the root cast, so a missing icon is reported even if the root
        // is not a LinearLayout.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewIcon);
        if (imageView != null) {
            return new SupportContactItemBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageViewIcon)));
    }

    public static SupportContactItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * attachToParent true needs a non-null viewGroup, since addView is called on it; inflating
     * with attach false still uses viewGroup for the root's layout params.
     */
    public static SupportContactItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.support_contact_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
