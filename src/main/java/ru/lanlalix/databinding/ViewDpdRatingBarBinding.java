/*
 * Binds view_dpd_rating_bar, a LinearLayout root with five required ImageViews, one per star, each
 * stored in its own field. inflate creates the tree and calls bind, which finds the stars one by
 * one and throws a NullPointerException naming the first absent ID.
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

public final class ViewDpdRatingBarBinding implements ViewBinding {
    public final ImageView starFive;
    public final ImageView starFour;
    public final ImageView starOne;
    public final ImageView starThree;
    public final ImageView starTwo;
    public final LinearLayout rootView;

    /**
     * Arguments follow the order five, four, one, three, two, matching the lookups in bind. Since
     * all five are ImageViews, a misordered call would still compile and swap stars.
     */
    public ViewDpdRatingBarBinding(LinearLayout linearLayout, ImageView starFive, ImageView starFour, ImageView starOne, ImageView starThree, ImageView starTwo) {
        this.rootView = linearLayout;
        this.starFive = starFive;
        this.starFour = starFour;
        this.starOne = starOne;
        this.starThree = starThree;
        this.starTwo = starTwo;
    }

    public static ViewDpdRatingBarBinding bind(View view) {
        // The root cast comes before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        // IDs are checked in the order ivStartFive, ivStartFour, ivStartOne, ivStartThree,
        // ivStartTwo; e.g. if ivStartOne is missing, the message names it and ivStartThree and
        // ivStartTwo are never looked up.
        int missingId = R.id.ivStartFive;
        ImageView starFive = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStartFive);
        if (starFive != null) {
            missingId = R.id.ivStartFour;
            ImageView starFour = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStartFour);
            if (starFour != null) {
                missingId = R.id.ivStartOne;
                ImageView starOne = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStartOne);
                if (starOne != null) {
                    missingId = R.id.ivStartThree;
                    ImageView starThree = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStartThree);
                    if (starThree != null) {
                        missingId = R.id.ivStartTwo;
                        ImageView starTwo = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStartTwo);
                        if (starTwo != null) {
                            return new ViewDpdRatingBarBinding(linearLayout, starFive, starFour, starOne, starThree, starTwo);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ViewDpdRatingBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewDpdRatingBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_dpd_rating_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
