/*
 * Binds the main screen layout, a CoordinatorLayout root with a bottom navigation view, a Compose
 * view and a fragment container. inflate builds R.layout.fragment_main and calls bind. bind
 * requires all three children, but the binding keeps only the root, so callers reach the children
 * by other means.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Only the root is stored, so getRoot is the single view this binding exposes.
   */
  public FragmentMainBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root itself; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomNavigationCompose;
      ComposeView bottomNavigationCompose = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.bottomNavigationCompose);
      if (bottomNavigationCompose == null) {
        break missingId;
      }

      // The root is cast after the two navigation lookups and before the fragmentContainer lookup,
      // so a root that is not a CoordinatorLayout throws ClassCastException even if
      // fragmentContainer is also absent.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Built only after all three required children were found, although none of them is stored.
      return new FragmentMainBinding(rootView2);
    }
    // Example: if bottomNavigationCompose is absent, id holds R.id.bottomNavigationCompose, and
    // the message ends with a name of the form package:id/bottomNavigationCompose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
