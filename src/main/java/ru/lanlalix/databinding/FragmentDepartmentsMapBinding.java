/*
 * Inflates or wraps the departments map layout and binds its location and zoom controls, list
 * button, error view, included chip group, map, content group, progress container and toolbar.
 * bind resolves twelve ids in order; the included chip layout is found as a plain View and wrapped
 * in its own LayoutMapChipGroupBinding before the walk continues. Any missing id stops the walk
 * with a NullPointerException naming it. blockZoom and vProgressBar are required but not kept, so
 * ten children are stored.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.yandex.mapkit.mapview.MapView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class FragmentDepartmentsMapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView btnLocation;

  public final AppCompatImageView btnMinus;

  public final AppCompatImageView btnPlus;

  public final MaterialButton btnShowOnList;

  public final FullScreenErrorView errorView;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through
   * this field.
   */
  public final LayoutMapChipGroupBinding includeMapChip;

  public final MapView mapView;

  /**
   * A ConstraintLayout Group, whose visibility applies to the views it references, so those views
   * can be shown or hidden together.
   */
  public final Group vContent;

  public final FrameLayout vProgressBarContainer;

  public final DpdToolbar toolbar;

  public FragmentDepartmentsMapBinding(ConstraintLayout rootView,
      CardView btnLocation, AppCompatImageView btnMinus,
      AppCompatImageView btnPlus, MaterialButton btnShowOnList,
      FullScreenErrorView errorView, LayoutMapChipGroupBinding includeMapChip,
      MapView mapView, Group vContent,
      FrameLayout vProgressBarContainer, DpdToolbar toolbar) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.btnShowOnList = btnShowOnList;
    this.errorView = errorView;
    this.includeMapChip = includeMapChip;
    this.mapView = mapView;
    this.vContent = vContent;
    this.vProgressBarContainer = vProgressBarContainer;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentDepartmentsMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDepartmentsMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_departments_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDepartmentsMapBinding bind(View rootView) {
    int id;
    missingId: {
      // Must be present but is not stored or passed to the constructor.
      id = R.id.blockZoom;
      CardView blockZoom = ViewBindings.findChildViewById(rootView, id);
      if (blockZoom == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      CardView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      AppCompatImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      AppCompatImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnShowOnList;
      MaterialButton btnShowOnList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOnList == null) {
        break missingId;
      }

      id = R.id.errorView;
      FullScreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.includeMapChip;
      // Typed as plain View because it is only handed to LayoutMapChipGroupBinding.bind below, not
      // stored itself.
      View includeMapChip = ViewBindings.findChildViewById(rootView, id);
      if (includeMapChip == null) {
        break missingId;
      }
      // Runs before mapView is looked up, so anything that bind throws surfaces ahead of the
      // remaining missing-id checks here.
      LayoutMapChipGroupBinding binding_includeMapChip = LayoutMapChipGroupBinding.bind(includeMapChip);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.vContent;
      Group vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // Required but dropped; only vProgressBarContainer is kept.
      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      id = R.id.vProgressBarContainer;
      FrameLayout vProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new FragmentDepartmentsMapBinding((ConstraintLayout) rootView, btnLocation, btnMinus,
          btnPlus, btnShowOnList, errorView, binding_includeMapChip, mapView, vContent,
          vProgressBarContainer, vToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
