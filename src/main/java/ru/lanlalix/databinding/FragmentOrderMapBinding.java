/*
 * Wraps the fragment_order_map layout, which has a ConstraintLayout root and one required MapView.
 * Inflate builds the tree and passes it to bind. Bind returns a binding if the MapView is found,
 * and otherwise throws a NullPointerException naming its ID.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class FragmentOrderMapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The map widget from the MapKit library; bind guarantees it is present.
   */
  public final MapView mapView;

  public FragmentOrderMapBinding(ConstraintLayout rootView, MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentOrderMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true adds the root to it and fails on a
   * null parent.
   */
  public static FragmentOrderMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderMapBinding bind(View rootView) {
    int id;
    // With a single lookup, the only error this block can report is a missing mapView.
    missingId: {
      id = R.id.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new FragmentOrderMapBinding((ConstraintLayout) rootView, mapView);
    }
    // Reports the missing ID by resource name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
