/*
 * Inflates or binds the dialog_bottom_return_order_list layout, whose root must be a LinearLayout,
 * and exposes its RecyclerView of return orders. inflate hands the new tree to bind, which
 * requires both the list and a top indicator card and throws NullPointerException naming the first
 * id it cannot find.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class DialogBottomReturnOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the id rvReturnOrders; the field name differs from the id, so search layouts for
   * rvReturnOrders.
   */
  @NonNull
  public final RecyclerView returnOrders;

  public DialogBottomReturnOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView returnOrders) {
    this.rootView = rootView;
    this.returnOrders = returnOrders;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomReturnOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomReturnOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the manual attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_return_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomReturnOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvReturnOrders;
      RecyclerView returnOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (returnOrders == null) {
        break missingId;
      }

      id = R.id.vTopIndicator;
      CardView vTopIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vTopIndicator == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout but holds both ids fails here
      // with ClassCastException.
      return new DialogBottomReturnOrderListBinding((LinearLayout) rootView, returnOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
