/*
 * Binds view_country_selector, a LinearLayout root with two required ImageViews: ivCountryCode,
 * kept as countryCodeIcon, and redArrow, kept as arrow. inflate creates the tree and passes it to
 * bind, which looks both up before building the binding.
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

public final class ViewCountrySelectorBinding implements ViewBinding {
    public final ImageView arrow;
    public final ImageView countryCodeIcon;
    public final LinearLayout rootView;

    public ViewCountrySelectorBinding(LinearLayout linearLayout, ImageView countryCodeIcon, ImageView arrow) {
        this.rootView = linearLayout;
        this.countryCodeIcon = countryCodeIcon;
        this.arrow = arrow;
    }

    public static ViewCountrySelectorBinding bind(View view) {
        // missingId names the lookup in progress: a missing ivCountryCode is reported first and
        // stops the search, and redArrow is reported only when the first image was found.
        int missingId = R.id.ivCountryCode;
        ImageView countryCodeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCountryCode);
        if (countryCodeIcon != null) {
            missingId = R.id.redArrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.redArrow);
            if (arrow != null) {
                // The root cast is the last step, so both child checks come before any
                // ClassCastException for a root that is not a LinearLayout.
                return new ViewCountrySelectorBinding((LinearLayout) view, countryCodeIcon, arrow);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ViewCountrySelectorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewCountrySelectorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_country_selector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
