/*
 * Inflates or wraps the fragment_courier_tracking layout and binds its pay button, call-courier
 * card, survey banner, courier name text, map and root. bind resolves eight ids in order and
 * throws a NullPointerException naming the first one missing; courierTitle, info and trackingDesc
 * are required but not stored. The container field is not a separate child but the root itself, so
 * rootView and container refer to the same LinearLayout.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.CourierCallSurveyView;

public final class FragmentZenmeVelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnOrderPay;

  public final CardView callCourier;

  public final CourierCallSurveyView courierCallBanner;

  public final TextView courierName;

  public final MapView mapView;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  public final LinearLayout container;

  public FragmentZenmeVelBinding(LinearLayout rootView,
      Button btnOrderPay, CardView callCourier,
      CourierCallSurveyView courierCallBanner, TextView courierName,
      MapView mapView, LinearLayout container) {
    this.rootView = rootView;
    this.btnOrderPay = btnOrderPay;
    this.callCourier = callCourier;
    this.courierCallBanner = courierCallBanner;
    this.courierName = courierName;
    this.mapView = mapView;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentZenmeVelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentZenmeVelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name, so view ids checked in bind must exist in
    // fragment_courier_tracking.
    View root = inflater.inflate(R.layout.fragment_courier_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentZenmeVelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnOrderPay;
      Button btnOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPay == null) {
        break missingId;
      }

      id = R.id.callCourier;
      CardView callCourier = ViewBindings.findChildViewById(rootView, id);
      if (callCourier == null) {
        break missingId;
      }

      id = R.id.courierCallBanner;
      CourierCallSurveyView courierCallBanner = ViewBindings.findChildViewById(rootView, id);
      if (courierCallBanner == null) {
        break missingId;
      }

      id = R.id.courierName;
      TextView courierName = ViewBindings.findChildViewById(rootView, id);
      if (courierName == null) {
        break missingId;
      }

      // Required to be present but not passed to the constructor, like info and trackingDesc.
      id = R.id.courierTitle;
      TextView courierTitle = ViewBindings.findChildViewById(rootView, id);
      if (courierTitle == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This cast precedes the trackingDesc lookup: once the first seven views are found, a root
      // that is not a LinearLayout throws ClassCastException even if trackingDesc is missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.trackingDesc;
      TextView trackingDesc = ViewBindings.findChildViewById(rootView, id);
      if (trackingDesc == null) {
        break missingId;
      }

      // Casting the same root again cannot fail here because the cast above already succeeded.
      return new FragmentZenmeVelBinding((LinearLayout) rootView, btnOrderPay, callCourier,
          courierCallBanner, courierName, mapView, container);
    }
    // Reached only from a break; getResourceName turns the last id tried into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
