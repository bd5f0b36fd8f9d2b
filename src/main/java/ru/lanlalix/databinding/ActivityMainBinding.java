/*
 * Binds the main activity layout, a FrameLayout root that must contain a FragmentContainerView and
 * a FullScreenErrorView. bind looks both up and throws, naming whichever id is missing first. The
 * resulting object exposes only the root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public ActivityMainBinding(@NonNull FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }


  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the new root. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, so if both views are missing the error names
    // activity_root_fragment_nav_host, the first one checked.
    missingId: {
      id = R.id.activity_root_fragment_nav_host;
      FragmentContainerView activityRootFragmentNavHost = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (activityRootFragmentNavHost == null) {
        break missingId;
      }

      id = R.id.errorView;
      FullScreenErrorView errorView = (FullScreenErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after both children are found, so a missing id is
      // reported before a wrong root type.
      return new ActivityMainBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
