/*
 * Binds view_error, a LinearLayout root with a required MaterialButton and title and subtitle
 * TextViews. inflate creates the tree and passes it to bind, which checks the button, subtitle and
 * title in that order and builds the binding only when all three are found.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ViewErrorBinding implements ViewBinding {
    public final MaterialButton button;
    /**
     * When the binding comes from bind, container is the same object as rootView, so changes made
     * through either field affect one view.
     */
    public final LinearLayout container;
    public final LinearLayout rootView;
    public final TextView errorSubTitle;
    public final TextView errorTitle;

    /**
     * Subtitle comes before title in the parameters, mirroring the lookup order in bind; both are
     * TextViews, so swapping them would still compile.
     */
    public ViewErrorBinding(LinearLayout linearLayout, MaterialButton materialButton, TextView subtitle, TextView title, LinearLayout container) {
        this.rootView = linearLayout;
        this.button = materialButton;
        this.errorSubTitle = subtitle;
        this.errorTitle = title;
        this.container = container;
    }

    public static ViewErrorBinding bind(View view) {
        // missingId holds the ID under lookup: with errorBtn present and errorSubTitle absent, the
        // message names errorSubTitle and errorTitle is not searched.
        int missingId = R.id.errorBtn;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.errorBtn);
        if (materialButton != null) {
            missingId = R.id.errorSubTitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.errorSubTitle);
            if (subtitle != null) {
                missingId = R.id.errorTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.errorTitle);
                if (title != null) {
                    // The root layout also serves as the container.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new ViewErrorBinding(linearLayout, materialButton, subtitle, title, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ViewErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
