/*
 * Inflates or wraps the departments list layout and binds its error view, list, pull-to-refresh
 * wrapper, empty-list view, progress bar and search toolbar. bind resolves six ids in fixed order,
 * throws a NullPointerException naming the first one missing, and stores all six with the root.
 * Three fields carry names that differ from the ids they are read from.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdSearchToolbar;
import ru.lanlalix.ui.components.EmptyListView;
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class FragmentDepartmentsListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FullScreenErrorView errorView;

  public final RecyclerView rvDepartments;

  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * Filled from id vDepartmentsEmptyList.
   */
  public final EmptyListView emptyListView;

  /**
   * Filled from id vProgressBar.
   */
  public final ProgressBar progressBar;

  /**
   * Filled from id vToolbar and typed as DpdSearchToolbar, not DpdToolbar.
   */
  public final DpdSearchToolbar toolbar;

  public FragmentDepartmentsListBinding(ConstraintLayout rootView,
      FullScreenErrorView errorView, RecyclerView rvDepartments,
      SwipeRefreshLayout swipeRefreshView, EmptyListView emptyListView,
      ProgressBar progressBar, DpdSearchToolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.rvDepartments = rvDepartments;
    this.swipeRefreshView = swipeRefreshView;
    this.emptyListView = emptyListView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentDepartmentsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDepartmentsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_departments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDepartmentsListBinding bind(View rootView) {
    // Declared outside the labeled block so the error path can read the last id tried; if
    // swipeRefreshView is missing, the message names swipeRefreshView and the last three ids are
    // never checked.
    int id;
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

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.vDepartmentsEmptyList;
      EmptyListView vDepartmentsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (vDepartmentsEmptyList == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdSearchToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor; the local names vDepartmentsEmptyList,
      // vProgressBar and vToolbar map to emptyListView, progressBar and toolbar.
      return new FragmentDepartmentsListBinding((ConstraintLayout) rootView, errorView,
          rvDepartments, swipeRefreshView, vDepartmentsEmptyList, vProgressBar, vToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
