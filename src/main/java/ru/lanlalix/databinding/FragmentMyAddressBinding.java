/*
 * Gives typed access to the saved-addresses screen: a RecyclerView list, an empty-state text, an
 * error view, a progress view and a toolbar under a ConstraintLayout root. inflate builds
 * R.layout.fragment_my_address and passes the root to bind. bind resolves the five children in
 * order and either builds the binding or throws naming the first absent id. The fields are final
 * and set once.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.core.ui.customView.FullscreenProgressView;
import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class FragmentMyAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The list, empty text, error view and progress view are separate views in the same layout, each
   * required by bind.
   */
  @NonNull
  public final FullScreenErrorView errorView;

  @NonNull
  public final RecyclerView rvMyAddresses;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final FullscreenProgressView vProgressBar;

  @NonNull
  public final DpdToolbar vToolbar;

  /**
   * Only assigns the views found by bind; callers outside bind must pass views from one inflated
   * tree.
   */
  public FragmentMyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullScreenErrorView errorView, @NonNull RecyclerView rvMyAddresses,
      @NonNull TextView tvEmpty, @NonNull FullscreenProgressView vProgressBar,
      @NonNull DpdToolbar vToolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.rvMyAddresses = rvMyAddresses;
    this.tvEmpty = tvEmpty;
    this.vProgressBar = vProgressBar;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of parent; addView afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.errorView;
      // Because findChildViewById returns null when rootView is not a ViewGroup, such a root fails
      // here first and errorView is the id reported.
      FullScreenErrorView errorView = (FullScreenErrorView) ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvMyAddresses;
      RecyclerView rvMyAddresses = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMyAddresses);
      if (rvMyAddresses == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      FullscreenProgressView vProgressBar = (FullscreenProgressView) ViewBindings.findChildViewById(rootView, R.id.vProgressBar);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar vToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, R.id.vToolbar);
      if (vToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all five lookups, so a wrong root type is only
      // reported once every child exists.
      return new FragmentMyAddressBinding((ConstraintLayout) rootView, errorView, rvMyAddresses,
          tvEmpty, vProgressBar, vToolbar);
    }
    // Example: if tvEmpty is absent, the errorView and rvMyAddresses lookups pass, id stays at
    // R.id.tvEmpty, and the message ends with a name of the form package:id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
