/*
 * Gives typed access to the map-based address picker layout: a MapView, a point marker, an address
 * text with its background and group, and a save button. inflate builds
 * R.layout.fragment_map_add_address and hands the root to bind. bind requires seven children in a
 * fixed order and throws naming the first absent one; six of them are kept as fields.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class FragmentMapAddAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility applies that visibility to every view the
   * Group references in the layout.
   */
  @NonNull
  public final Group addressInfoBlock;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View vAddressInfoBg;

  /**
   * Assigns views that bind has already located; it performs no lookup.
   */
  public FragmentMapAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addressInfoBlock, @NonNull Button btnSave, @NonNull AppCompatImageView ivPoint,
      @NonNull MapView mapView, @NonNull TextView tvAddress, @NonNull View vAddressInfoBg) {
    this.rootView = rootView;
    this.addressInfoBlock = addressInfoBlock;
    this.btnSave = btnSave;
    this.ivPoint = ivPoint;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.vAddressInfoBg = vAddressInfoBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root, not parent; attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_map_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapAddAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.addressInfoBlock;
      Group addressInfoBlock = (Group) ViewBindings.findChildViewById(rootView, R.id.addressInfoBlock);
      if (addressInfoBlock == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivAddressIcon;
      AppCompatImageView ivAddressIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivAddressIcon);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      AppCompatImageView ivPoint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivPoint);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A view under this id that is not a Yandex MapKit MapView throws ClassCastException here,
      // not the missing-view exception.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.vAddressInfoBg;
      // Kept as a plain View, so any view type under this id is accepted.
      View vAddressInfoBg = ViewBindings.findChildViewById(rootView, R.id.vAddressInfoBg);
      if (vAddressInfoBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the ConstraintLayout cast happens here, after
      // every child is found.
      return new FragmentMapAddAddressBinding((ConstraintLayout) rootView, addressInfoBlock, btnSave,
          ivPoint, mapView, tvAddress, vAddressInfoBg);
    }
    // Example: if mapView is absent, the Group, button and both image lookups pass, id stays at
    // R.id.mapView, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
