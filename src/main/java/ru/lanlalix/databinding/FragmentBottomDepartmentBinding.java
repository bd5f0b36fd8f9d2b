/*
 * Inflates the bottom department layout straight into a required parent, then binds that parent
 * after checking that it holds the bottomSheetFragment container.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class FragmentBottomDepartmentBinding implements ViewBinding {
  public final View rootView;

  public FragmentBottomDepartmentBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBottomDepartmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this two-argument inflate attaches the content to parent, so bind gets
    // the parent itself and getRoot later returns the caller's ViewGroup, not a new view.
    inflater.inflate(R.layout.fragment_bottom_department, parent);
    return bind(parent);
  }

  public static FragmentBottomDepartmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetFragment;
      FragmentContainerView bottomSheetFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFragment == null) {
        break missingId;
      }

      return new FragmentBottomDepartmentBinding((View) rootView);
    }
    // Reached only when the lookup above returns null; getResourceName gives the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
