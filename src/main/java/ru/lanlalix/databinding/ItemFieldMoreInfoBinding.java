/*
 * Wraps the root of the item_field_more_info layout after bind has confirmed that eleven child
 * views, from ivArrow through tvTitle, exist under it. None of those children is kept, only the
 * RelativeLayout root. The inflate overloads inflate the layout and send the new root through
 * bind, so inflated views and already existing views pass the same checks. getRoot returns the
 * root for ViewBinding callers.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemFieldMoreInfoBinding implements ViewBinding {
  public final RelativeLayout root;

  public ItemFieldMoreInfoBinding(RelativeLayout root) {
    this.root = root;
  }

  public static ItemFieldMoreInfoBinding bind(View view) {
    // Holds the id of the lookup in progress. Because the checks run in a fixed order and stop at
    // the first null, the reported id is always the earliest missing one in that order.
    int id;
    missingId:
    {
      // Checked first, so if both ivArrow and ivIcon are absent, the error names ivArrow, not
      // ivIcon.
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.moreInfoContent;
      // This is the only container among the checked views. If the found view is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view exception
      // below.
      LinearLayout moreInfoContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.moreInfoContent);
      if (moreInfoContent == null) {
        break missingId;
      }

      id = R.id.tvCancellationTime;
      TextView tvCancellationTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancellationTime);
      if (tvCancellationTime == null) {
        break missingId;
      }

      id = R.id.tvFactParcelCount;
      TextView tvFactParcelCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvFactParcelCount);
      if (tvFactParcelCount == null) {
        break missingId;
      }

      id = R.id.tvFactParcelWeight;
      TextView tvFactParcelWeight = (TextView) ViewBindings.findChildViewById(view, R.id.tvFactParcelWeight);
      if (tvFactParcelWeight == null) {
        break missingId;
      }

      id = R.id.tvIsDeliveryToDoor;
      TextView tvIsDeliveryToDoor = (TextView) ViewBindings.findChildViewById(view, R.id.tvIsDeliveryToDoor);
      if (tvIsDeliveryToDoor == null) {
        break missingId;
      }

      id = R.id.tvPickupCityName;
      TextView tvPickupCityName = (TextView) ViewBindings.findChildViewById(view, R.id.tvPickupCityName);
      if (tvPickupCityName == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = (TextView) ViewBindings.findChildViewById(view, R.id.tvProductCode);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvShipmentContent;
      TextView tvShipmentContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvShipmentContent);
      if (tvShipmentContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all eleven views present; the root itself is cast to RelativeLayout.
      return new ItemFieldMoreInfoBinding((RelativeLayout) view);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemFieldMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFieldMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it is used only for layout params here; attaching is done separately
    // by addView.
    View root = inflater.inflate(R.layout.item_field_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
