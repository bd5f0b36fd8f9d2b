/*
 * Inflates or wraps the cancel-order layout and binds its cancel button, reasons list, progress
 * bar and toolbar. Both inflate overloads feed into bind, which resolves four ids in order and
 * throws a NullPointerException naming the first one absent; every resolved view is stored with
 * the root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentCancelOrderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnCancel;

  public final RecyclerView rvReasons;

  /**
   * Holds the view with id vProgressBar, and toolbar holds vToolbar; field names and ids differ
   * for both.
   */
  public final ProgressBar progressBar;

  public final DpdToolbar toolbar;

  public FragmentCancelOrderBinding(ConstraintLayout rootView,
      AppCompatButton btnCancel, RecyclerView rvReasons,
      ProgressBar progressBar, DpdToolbar toolbar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvReasons = rvReasons;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentCancelOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCancelOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCancelOrderBinding bind(View rootView) {
    int id;
    // Stops at the first missing view: if rvReasons is absent, the message names rvReasons and
    // vProgressBar and vToolbar are never checked.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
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

      // The root cast comes after all four lookups, so a root that is both of the wrong type and
      // missing a view reports the missing view rather than a ClassCastException.
      return new FragmentCancelOrderBinding((ConstraintLayout) rootView, btnCancel, rvReasons,
          vProgressBar, vToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
