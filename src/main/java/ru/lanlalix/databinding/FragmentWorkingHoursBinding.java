/*
 * Binds the working-hours layout, a LinearLayout root with a RecyclerView and a DpdToolbar.
 * inflate builds it from R.layout.fragment_working_hours and hands it to bind, which finds both
 * children by id and throws, naming the first one absent.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentWorkingHoursBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.tvWorkingHours. The view under that id must be a RecyclerView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView workingHoursList;

  @NonNull
  public final DpdToolbar toolbar;

  public FragmentWorkingHoursBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView workingHoursList, @NonNull DpdToolbar toolbar) {
    this.rootView = rootView;
    this.workingHoursList = workingHoursList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout itself. parent is dereferenced only when
    // attachToParent is true and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_working_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkingHoursBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvWorkingHours;
      RecyclerView workingHoursList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (workingHoursList == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar toolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentWorkingHoursBinding((LinearLayout) rootView, workingHoursList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
