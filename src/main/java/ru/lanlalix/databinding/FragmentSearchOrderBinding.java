/*
 * Binds the order-search layout, rooted at a ConstraintLayout, which holds a find button, two
 * EmptyListView views, two RecyclerViews, a ProgressBar and a DpdSearchToolbar. inflate creates
 * the tree from R.layout.fragment_search_order and always hands it to bind. bind resolves the
 * seven children by id in a fixed order and throws on the first one that is absent. The finished
 * binding holds final references set once by the constructor.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdSearchToolbar;
import ru.lanlalix.ui.components.EmptyListView;

public final class FragmentSearchOrderBinding implements ViewBinding {
  /**
   * Concrete ConstraintLayout root; bind casts to this type only after all seven children are
   * found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton findOrderButton;

  @NonNull
  public final EmptyListView emptySearch;

  /**
   * Bound from R.id.rvHistory; ordersList comes from R.id.rvOrders.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView ordersList;

  /**
   * Bound from R.id.tvSearchOrderHint. The view under that id must be an EmptyListView, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final EmptyListView searchOrderHint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DpdSearchToolbar searchToolbar;

  public FragmentSearchOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton findOrderButton, @NonNull EmptyListView emptySearch,
      @NonNull RecyclerView historyList, @NonNull RecyclerView ordersList,
      @NonNull EmptyListView searchOrderHint, @NonNull ProgressBar progressBar,
      @NonNull DpdSearchToolbar searchToolbar) {
    this.rootView = rootView;
    this.findOrderButton = findOrderButton;
    this.emptySearch = emptySearch;
    this.historyList = historyList;
    this.ordersList = ordersList;
    this.searchOrderHint = searchOrderHint;
    this.progressBar = progressBar;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so root stays the layout itself. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_search_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOrderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported; for example, with both rvHistory and rvOrders
    // absent, only rvHistory appears in the message.
    missingId: {
      id = R.id.btnFindOrder;
      AppCompatButton findOrderButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (findOrderButton == null) {
        break missingId;
      }

      id = R.id.emptySearch;
      EmptyListView emptySearch = (EmptyListView) ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView ordersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.tvSearchOrderHint;
      EmptyListView searchOrderHint = (EmptyListView) ViewBindings.findChildViewById(rootView, id);
      if (searchOrderHint == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vSearchToolbar;
      DpdSearchToolbar searchToolbar = (DpdSearchToolbar) ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      return new FragmentSearchOrderBinding((ConstraintLayout) rootView, findOrderButton,
          emptySearch, historyList, ordersList, searchOrderHint, progressBar, searchToolbar);
    }
    // Converts the failing int id to its resource name for the message. Nothing after the first
    // missing view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
