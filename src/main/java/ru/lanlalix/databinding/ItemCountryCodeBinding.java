/*
 * Binds the item_country_code layout: bind looks up three required children of a LinearLayout root
 * (code, flagImage and name), and the two inflate overloads build the view tree and hand it to
 * bind. A binding is returned only when all three are found.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemCountryCodeBinding implements ViewBinding {
    public final TextView code;
    public final ImageView flagImage;
    public final TextView name;
    public final LinearLayout root;

    public ItemCountryCodeBinding(LinearLayout root, TextView code, ImageView flagImage, TextView name) {
        this.root = root;
        this.code = code;
        this.flagImage = flagImage;
        this.name = name;
    }

    public static ItemCountryCodeBinding bind(View view) {
        // i always holds the ID being checked, so the failure message names the first missing
        // child; if code and flagImage are found but name is not, i is R.id.name.
        int i = R.id.code;
        TextView codeView = (TextView) ViewBindings.findChildViewById(view, R.id.code);
        if (codeView != null) {
            i = R.id.flagImage;
            ImageView flagImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.flagImage);
            if (flagImageView != null) {
                i = R.id.name;
                TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (nameView != null) {
                    return new ItemCountryCodeBinding((LinearLayout) view, codeView, flagImageView, nameView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemCountryCodeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemCountryCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the root gets LayoutParams from it, but attaching is left to
        // addView below; with attachToParent true, viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.item_country_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
