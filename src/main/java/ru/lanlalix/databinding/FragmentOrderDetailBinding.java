/*
 * Validates the fragment_order_detail layout and wraps its ConstraintLayout root. Bind requires a
 * swipe-refresh container, a RecyclerView, a FullscreenProgressView and a DpdToolbar, in that
 * order. If one is missing it throws a NullPointerException naming it; otherwise it returns a
 * binding that exposes only the root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.core.ui.customView.FullscreenProgressView;
import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentOrderDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Keeps only the root view; the children that bind checks are not stored.
   */
  public FragmentOrderDetailBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind always receives the layout root; the root is added to
   * the parent only when attachToParent is true, which then requires a non-null parent.
   */
  public static FragmentOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderDetailBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming that view, so the message below reports
    // the first one missing.
    missingId: {
      id = R.id.orderDetailsSwipeRefreshView;
      SwipeRefreshLayout orderDetailsSwipeRefreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsSwipeRefreshView == null) {
        break missingId;
      }

      id = R.id.rvOrderDetails;
      RecyclerView rvOrderDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetails == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      // The cast requires the view with this ID to be a FullscreenProgressView; a different view
      // type there throws ClassCastException.
      FullscreenProgressView vProgressBar = (FullscreenProgressView) ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar vToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView);
    }
    // Converts the last ID tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
