/*
 * Binds layout_env_switcher by inflating it straight into a given parent and then checking that
 * parent for a RadioGroup and three RadioButtons. None of these views is stored. The parent
 * becomes the binding's only root, so getRoot returns the container passed to inflate.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class LayoutEnvSwitcherBinding implements ViewBinding {
    public final View rootView;

    public LayoutEnvSwitcherBinding(View view) {
        this.rootView = view;
    }

    /**
     * The four IDs are checked in a fixed order, the group first and then the Prod, Rc and Stage
     * buttons, and the first one not found is named in the exception.
     */
    public static LayoutEnvSwitcherBinding bind(View view) {
        int missingId = R.id.vEnvSwitchGroup;
        if (((RadioGroup) ViewBindings.findChildViewById(view, R.id.vEnvSwitchGroup)) != null) {
            missingId = R.id.vEnvSwitchProd;
            if (((RadioButton) ViewBindings.findChildViewById(view, R.id.vEnvSwitchProd)) != null) {
                missingId = R.id.vEnvSwitchRc;
                if (((RadioButton) ViewBindings.findChildViewById(view, R.id.vEnvSwitchRc)) != null) {
                    missingId = R.id.vEnvSwitchStage;
                    if (((RadioButton) ViewBindings.findChildViewById(view, R.id.vEnvSwitchStage)) != null) {
                        return new LayoutEnvSwitcherBinding(view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutEnvSwitcherBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the layout's views to viewGroup, which is why bind
            // then runs on viewGroup and not on a returned child; a null parent is rejected before
            // inflating.
            layoutInflater.inflate(R.layout.layout_env_switcher, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
