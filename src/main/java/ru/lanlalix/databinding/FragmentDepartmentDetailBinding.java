/*
 * Inflates or wraps the department detail layout and verifies that it contains an error view,
 * departments list, progress bar and toolbar. bind resolves each id in turn purely as a presence
 * check and throws a NullPointerException naming the first one missing. Only the root
 * ConstraintLayout is kept in the binding.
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
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class FragmentDepartmentDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentDepartmentDetailBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentDepartmentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDepartmentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attaching happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_department_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDepartmentDetailBinding bind(View rootView) {
    int id;
    // id stays set to the last attempted lookup when the block is left, which is what the message
    // after it reports.
    missingId: {
      id = R.id.errorView;
      FullScreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvDepartments;
      RecyclerView rvDepartments = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartments == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // Cast after all four checks, so a missing view is reported before a wrong root type would
      // be.
      return new FragmentDepartmentDetailBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
