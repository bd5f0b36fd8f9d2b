/*
 * Gives typed access to the views of the fragment_my_orders layout, so callers can use fields
 * instead of looking views up by ID. Both inflate overloads build the view tree and pass its root
 * to bind. Bind checks nine IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. A binding is returned only after all nine lookups succeed, and it
 * holds seven of those views plus the root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.features.ads.yandex.YandexInlineBannerView;
import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class FragmentMyOrdersBinding implements ViewBinding {
  /**
   * Bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivEmptyListLogo;

  public final RecyclerView rvOrders;

  public final SwipeRefreshLayout swipeRefreshView;

  public final AppCompatTextView tvEmpty;

  public final AppCompatTextView tvEmptyDetail;

  public final YandexInlineBannerView vEmptyYandexOrdersBanner;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so the empty-list
   * views can be shown or hidden with one call.
   */
  public final Group vGroupEmptyOrdersList;

  /**
   * Stores the views without checking them; only bind guarantees that none of them is null.
   */
  public FragmentMyOrdersBinding(ConstraintLayout rootView,
      AppCompatImageView ivEmptyListLogo, RecyclerView rvOrders,
      SwipeRefreshLayout swipeRefreshView, AppCompatTextView tvEmpty,
      AppCompatTextView tvEmptyDetail, YandexInlineBannerView vEmptyYandexOrdersBanner,
      Group vGroupEmptyOrdersList) {
    this.rootView = rootView;
    this.ivEmptyListLogo = ivEmptyListLogo;
    this.rvOrders = rvOrders;
    this.swipeRefreshView = swipeRefreshView;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDetail = tvEmptyDetail;
    this.vEmptyYandexOrdersBanner = vEmptyYandexOrdersBanner;
    this.vGroupEmptyOrdersList = vGroupEmptyOrdersList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a
   * container; the caller has to add getRoot() to a view tree.
   */
  public static FragmentMyOrdersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params and inflate
   * returns the layout root rather than the parent. The root is then added by hand if
   * attachToParent is true. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  public static FragmentMyOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyOrdersBinding bind(View rootView) {
    // Set before each lookup, so after an early exit it still holds the ID that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below;
    // reaching the return means every lookup succeeded.
    missingId: {
      // Looked up only so that its absence fails the bind; the view is not kept in the binding.
      id = R.id.errorView;
      FullScreenErrorView errorView = (FullScreenErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivEmptyListLogo;
      AppCompatImageView ivEmptyListLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyListLogo == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyDetail;
      AppCompatTextView tvEmptyDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDetail == null) {
        break missingId;
      }

      id = R.id.vEmptyYandexOrdersBanner;
      YandexInlineBannerView vEmptyYandexOrdersBanner =
          (YandexInlineBannerView) ViewBindings.findChildViewById(rootView, id);
      if (vEmptyYandexOrdersBanner == null) {
        break missingId;
      }

      id = R.id.vGroupEmptyOrdersList;
      Group vGroupEmptyOrdersList = (Group) ViewBindings.findChildViewById(rootView, id);
      if (vGroupEmptyOrdersList == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, ivEmptyListLogo, rvOrders,
          swipeRefreshView, tvEmpty, tvEmptyDetail, vEmptyYandexOrdersBanner, vGroupEmptyOrdersList);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the message
    // names the missing view (for example tvEmpty) instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
