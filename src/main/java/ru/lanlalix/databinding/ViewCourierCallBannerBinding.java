/*
 * Binds view_courier_call_banner, a ConstraintLayout that must hold a circular progress indicator,
 * a TextSwitcher and three TextViews for no, remaining seconds and yes. inflate creates the tree
 * and hands it to bind. bind checks the five children in a fixed order and either builds the
 * binding with all of them or throws a NullPointerException naming the first ID it could not find.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ViewCourierCallBannerBinding implements ViewBinding {
    public final CircularProgressIndicator progress;
    public final ConstraintLayout rootView;
    public final TextView secondsRemainingText;
    public final TextSwitcher textSwitcher;
    public final TextView yesText;
    public final TextView noText;

    /**
     * Parameter order is root, progress, switcher, no, seconds, yes, which matches the lookup
     * order in bind and not the field declaration order. Swapping the three TextView arguments
     * would still compile yet wire the wrong texts.
     */
    public ViewCourierCallBannerBinding(ConstraintLayout constraintLayout, CircularProgressIndicator circularProgressIndicator, TextSwitcher textSwitcher, TextView noText, TextView secondsRemainingText, TextView yesText) {
        this.rootView = constraintLayout;
        this.progress = circularProgressIndicator;
        this.textSwitcher = textSwitcher;
        this.noText = noText;
        this.secondsRemainingText = secondsRemainingText;
        this.yesText = yesText;
    }

    public static ViewCourierCallBannerBinding bind(View view) {
        // Each step sets missingId before its lookup: with progress and textSwitcher present but
        // tvNo absent, the exception names tvNo, and tvSecRemaining and tvYes are not looked up at
        // all.
        int missingId = R.id.progress;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
        if (circularProgressIndicator != null) {
            missingId = R.id.textSwitcher;
            TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(view, R.id.textSwitcher);
            if (textSwitcher != null) {
                missingId = R.id.tvNo;
                TextView noText = (TextView) ViewBindings.findChildViewById(view, R.id.tvNo);
                if (noText != null) {
                    missingId = R.id.tvSecRemaining;
                    TextView secondsRemainingText = (TextView) ViewBindings.findChildViewById(view, R.id.tvSecRemaining);
                    if (secondsRemainingText != null) {
                        missingId = R.id.tvYes;
                        TextView yesText = (TextView) ViewBindings.findChildViewById(view, R.id.tvYes);
                        if (yesText != null) {
                            // The root is cast only after all five children were found, so a root
                            // that is not a ConstraintLayout throws ClassCastException here.
                            return new ViewCourierCallBannerBinding((ConstraintLayout) view, circularProgressIndicator, textSwitcher, noText, secondsRemainingText, yesText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ViewCourierCallBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewCourierCallBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_courier_call_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
