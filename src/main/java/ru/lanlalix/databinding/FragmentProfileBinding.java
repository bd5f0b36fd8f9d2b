/*
 * Validates the fragment_profile layout and wraps its ConstraintLayout root. Bind requires a
 * RecyclerView, a ProgressBar and a DpdToolbar, checked in that order. If one is missing it throws
 * a NullPointerException naming it; otherwise it returns a binding that holds only the root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentProfileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Keeps only the root; the three children that bind checks have no fields here.
   */
  public FragmentProfileBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind sees the layout root, then adds it to the parent only
   * when asked; asking with a null parent throws at addView.
   */
  public static FragmentProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so the error after this block names the first view found
    // missing.
    missingId: {
      id = R.id.rvProfile;
      RecyclerView rvProfile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar vToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
