/*
 * Gives typed access to the views inflated from the fragment_push_tile_action layout: a
 * full-screen error view, a Compose host for a promo error, a RecyclerView and a DpdToolbar.
 * Inflate builds the tree and passes its root to bind. Bind checks the four IDs in order and
 * throws a NullPointerException naming the first one not found; otherwise it returns a binding
 * with all four views and the ConstraintLayout root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class FragmentSyneLixActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Required by bind, so this field is never null on a binding that bind returned.
   */
  public final FullScreenErrorView errorView;

  /**
   * A View that hosts Jetpack Compose UI inside this layout; this class only locates it.
   */
  public final ComposeView promoErrorComposeView;

  public final RecyclerView rvTileActionOrders;

  public final DpdToolbar vObreToToolbar;

  /**
   * Assigns the arguments unchecked; only bind guarantees they are non-null.
   */
  public FragmentSyneLixActionBinding(ConstraintLayout rootView,
      FullScreenErrorView errorView, ComposeView promoErrorComposeView,
      RecyclerView rvTileActionOrders, DpdToolbar vObreToToolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.promoErrorComposeView = promoErrorComposeView;
    this.rvTileActionOrders = rvTileActionOrders;
    this.vObreToToolbar = vObreToToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSyneLixActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout name differs from the class name, so renaming either side means updating this
   * reference. The root is inflated without attaching it and is added to the parent only when
   * attachToParent is true.
   */
  public static FragmentSyneLixActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_push_tile_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSyneLixActionBinding bind(View rootView) {
    int id;
    // Leaving this block by break skips the return; the code after it runs only when a lookup
    // failed, with id still holding that view's ID.
    missingId: {
      id = R.id.errorView;
      FullScreenErrorView errorView = (FullScreenErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.promoErrorComposeView;
      ComposeView promoErrorComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (promoErrorComposeView == null) {
        break missingId;
      }

      id = R.id.rvTileActionOrders;
      RecyclerView rvTileActionOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTileActionOrders == null) {
        break missingId;
      }

      id = R.id.vObreToToolbar;
      DpdToolbar vObreToToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, id);
      if (vObreToToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of fragment_push_tile_action is not a
      // ConstraintLayout.
      return new FragmentSyneLixActionBinding((ConstraintLayout) rootView, errorView,
          promoErrorComposeView, rvTileActionOrders, vObreToToolbar);
    }
    // Builds the message from the resource name of the first missing ID, for example one ending in
    // id/vObreToToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
