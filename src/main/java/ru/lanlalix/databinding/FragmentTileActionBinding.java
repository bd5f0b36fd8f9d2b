/*
 * Binds the tile-action layout: a ConstraintLayout root with a FullScreenErrorView, a RecyclerView
 * of orders and a DpdToolbar. inflate creates the tree from R.layout.fragment_tile_action and
 * passes it to bind. bind finds the three children by id, stops at the first absent one and throws
 * with its resource name.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class FragmentTileActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FullScreenErrorView errorView;

  /**
   * Bound from R.id.rvTileActionOrders.
   */
  @NonNull
  public final RecyclerView ordersList;

  /**
   * Bound from R.id.vObreToToolbar, an id whose name differs from the field's, so renaming either
   * side means updating the lookup in bind.
   */
  @NonNull
  public final DpdToolbar ordersToolbar;

  public FragmentTileActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullScreenErrorView errorView, @NonNull RecyclerView ordersList,
      @NonNull DpdToolbar ordersToolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ordersList = ordersList;
    this.ordersToolbar = ordersToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTileActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTileActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent. Attaching
    // happens below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tile_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTileActionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // errorView is checked first, so if it and the list are both absent, the message names
      // errorView.
      id = R.id.errorView;
      FullScreenErrorView errorView = (FullScreenErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvTileActionOrders;
      RecyclerView ordersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.vObreToToolbar;
      DpdToolbar ordersToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, id);
      if (ordersToolbar == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentTileActionBinding((ConstraintLayout) rootView, errorView, ordersList,
          ordersToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
