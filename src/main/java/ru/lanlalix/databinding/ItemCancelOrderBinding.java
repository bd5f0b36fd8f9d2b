/*
 * Binds a list-item layout: a ConstraintLayout root holding an icon, a TextView and a divider
 * View. inflate creates the tree from R.layout.item_cancel_order and passes it to bind, which
 * finds the three children by id and throws, naming the first one absent.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemCancelOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.ivSelected; cancelReasonText comes from R.id.tvCancelReason.
   */
  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final TextView cancelReasonText;

  /**
   * Typed as a plain View, so any view class under R.id.vDivider is accepted.
   */
  @NonNull
  public final View divider;

  public ItemCancelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectedIcon, @NonNull TextView cancelReasonText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.cancelReasonText = cancelReasonText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSelected;
      AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      TextView cancelReasonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonText == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // There is no cast here, so the divider lookup can fail only by the view being absent,
      // unlike the two typed lookups above.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast is last; a root other than ConstraintLayout throws ClassCastException after
      // all three children have been found.
      return new ItemCancelOrderBinding((ConstraintLayout) rootView, selectedIcon, cancelReasonText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
