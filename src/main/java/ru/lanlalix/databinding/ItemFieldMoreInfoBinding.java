package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.measurement.f5_2;

import viewbinding.BindingRoot;

import ru.lanlalix.recipient.R;

/**
 * Binding for item_field_more_info. bind insists on eleven child views, from ivArrow to tvTitle,
 * yet the object holds only the root.
 */
public final class ItemFieldMoreInfoBinding implements BindingRoot {
  public final RelativeLayout root;

  public ItemFieldMoreInfoBinding(RelativeLayout root) {
    this.root = root;
  }

  public static ItemFieldMoreInfoBinding bind(View view) {
    int id;
    // id always holds the id being checked, so a null result reports that view. Reordering the
    // checks changes which name appears when several are absent.
    missingId:
    {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) f5_2.b(view, R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) f5_2.b(view, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.moreInfoContent;
      LinearLayout moreInfoContent = (LinearLayout) f5_2.b(view, R.id.moreInfoContent);
      if (moreInfoContent == null) {
        break missingId;
      }

      id = R.id.tvCancellationTime;
      TextView tvCancellationTime = (TextView) f5_2.b(view, R.id.tvCancellationTime);
      if (tvCancellationTime == null) {
        break missingId;
      }

      id = R.id.tvFactParcelCount;
      TextView tvFactParcelCount = (TextView) f5_2.b(view, R.id.tvFactParcelCount);
      if (tvFactParcelCount == null) {
        break missingId;
      }

      id = R.id.tvFactParcelWeight;
      TextView tvFactParcelWeight = (TextView) f5_2.b(view, R.id.tvFactParcelWeight);
      if (tvFactParcelWeight == null) {
        break missingId;
      }

      id = R.id.tvIsDeliveryToDoor;
      TextView tvIsDeliveryToDoor = (TextView) f5_2.b(view, R.id.tvIsDeliveryToDoor);
      if (tvIsDeliveryToDoor == null) {
        break missingId;
      }

      id = R.id.tvPickupCityName;
      TextView tvPickupCityName = (TextView) f5_2.b(view, R.id.tvPickupCityName);
      if (tvPickupCityName == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = (TextView) f5_2.b(view, R.id.tvProductCode);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvShipmentContent;
      TextView tvShipmentContent = (TextView) f5_2.b(view, R.id.tvShipmentContent);
      if (tvShipmentContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) f5_2.b(view, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemFieldMoreInfoBinding((RelativeLayout) view);
    }
    // A missing child is reported as a NullPointerException whose message ends with the full
    // resource name of the first absent id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemFieldMoreInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFieldMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the call returns this layout rather than parent. parent may be
    // null only when attachToParent is false.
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
