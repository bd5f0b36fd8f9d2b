/*
 * Binds layout_empty_search, a ConstraintLayout that must contain the image ivEmptySearchLogo and
 * the text tvEmptySearchResult. bind checks both in that order, yet keeps only the text, as
 * result; the image just has to exist. inflate creates the tree and delegates to bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class LayoutEmptySearchBinding implements ViewBinding {
    public final TextView result;
    public final ConstraintLayout rootView;

    public LayoutEmptySearchBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.result = textView;
    }

    public static LayoutEmptySearchBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // even when both children are present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId follows the check in progress: if the logo is absent the message names
        // ivEmptySearchLogo, and if only the text is absent it names tvEmptySearchResult.
        int missingId = R.id.ivEmptySearchLogo;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivEmptySearchLogo)) != null) {
            missingId = R.id.tvEmptySearchResult;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmptySearchResult);
            if (textView != null) {
                return new LayoutEmptySearchBinding(constraintLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutEmptySearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static LayoutEmptySearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_empty_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
