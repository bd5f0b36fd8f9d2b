/*
 * Gives typed access to the notification list screen in the fragment_notifications layout: the
 * list, its pull-to-refresh container, the empty-state views, a progress bar, an alert area
 * hosting Compose content, and a search toolbar. Inflate builds the tree and passes the root to
 * bind. Bind looks up all nine IDs in order and stops at the first one missing, reporting it by
 * resource name. It returns a binding only when every lookup succeeds.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdSearchToolbar;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Bind casts the given view to this type, so the layout root must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivEmptyListLogo;

  public final RecyclerView rvNotifications;

  public final SwipeRefreshLayout swipeRefreshView;

  public final AppCompatTextView tvEmptyNotifications;

  public final AppCompatTextView tvNoNotificationsFound;

  /**
   * Changing the visibility of this Group changes every view it references, which lets the
   * empty-list state be toggled in one step.
   */
  public final Group vGroupEmptyList;

  public final ProgressBar vProgressBar;

  /**
   * A View that hosts Jetpack Compose UI inside this layout; bind only locates it and does not set
   * any content.
   */
  public final ComposeView vSystemNotificationsAlert;

  public final DpdSearchToolbar vToolbar;

  /**
   * Assigns the views as given; only bind checks them for null.
   */
  public FragmentNotificationsBinding(ConstraintLayout rootView,
      AppCompatImageView ivEmptyListLogo, RecyclerView rvNotifications,
      SwipeRefreshLayout swipeRefreshView, AppCompatTextView tvEmptyNotifications,
      AppCompatTextView tvNoNotificationsFound, Group vGroupEmptyList,
      ProgressBar vProgressBar, ComposeView vSystemNotificationsAlert,
      DpdSearchToolbar vToolbar) {
    this.rootView = rootView;
    this.ivEmptyListLogo = ivEmptyListLogo;
    this.rvNotifications = rvNotifications;
    this.swipeRefreshView = swipeRefreshView;
    this.tvEmptyNotifications = tvEmptyNotifications;
    this.tvNoNotificationsFound = tvNoNotificationsFound;
    this.vGroupEmptyList = vGroupEmptyList;
    this.vProgressBar = vProgressBar;
    this.vSystemNotificationsAlert = vSystemNotificationsAlert;
    this.vToolbar = vToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then attaches it by
   * hand on request; attachToParent true needs a non-null parent.
   */
  public static FragmentNotificationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationsBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so the error below names the first view that was not
    // found.
    int id;
    // Any break leaves this block and skips the return; the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ivEmptyListLogo;
      AppCompatImageView ivEmptyListLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyListLogo == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvEmptyNotifications;
      AppCompatTextView tvEmptyNotifications = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotifications == null) {
        break missingId;
      }

      id = R.id.tvNoNotificationsFound;
      AppCompatTextView tvNoNotificationsFound = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotificationsFound == null) {
        break missingId;
      }

      id = R.id.vGroupEmptyList;
      Group vGroupEmptyList = (Group) ViewBindings.findChildViewById(rootView, id);
      if (vGroupEmptyList == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vSystemNotificationsAlert;
      ComposeView vSystemNotificationsAlert = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (vSystemNotificationsAlert == null) {
        break missingId;
      }

      // Looked up last, so a layout that lacks both this and ivEmptyListLogo reports only
      // ivEmptyListLogo.
      id = R.id.vToolbar;
      DpdSearchToolbar vToolbar = (DpdSearchToolbar) ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, ivEmptyListLogo,
          rvNotifications, swipeRefreshView, tvEmptyNotifications, tvNoNotificationsFound,
          vGroupEmptyList, vProgressBar, vSystemNotificationsAlert, vToolbar);
    }
    // getResourceName gives a readable package:id/name string for the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
