/*
 * Gives typed access to the address-editing container layout, which holds a TabLayout, a
 * ViewPager2 and a toolbar under a LinearLayout root. inflate builds
 * R.layout.fragment_edit_order_address_container and hands the root to bind. bind resolves the
 * three children in order, then returns a binding or throws naming the first absent id.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentEditOrderAddressContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout addressTabLayout;

  @NonNull
  public final ViewPager2 editOrderAddressViewPager;

  @NonNull
  public final DpdToolbar vEditContainerToolbar;

  public FragmentEditOrderAddressContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout addressTabLayout, @NonNull ViewPager2 editOrderAddressViewPager,
      @NonNull DpdToolbar vEditContainerToolbar) {
    this.rootView = rootView;
    this.addressTabLayout = addressTabLayout;
    this.editOrderAddressViewPager = editOrderAddressViewPager;
    this.vEditContainerToolbar = vEditContainerToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrderAddressContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrderAddressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root rather than parent; the root is
    // attached afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_order_address_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrderAddressContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.addressTabLayout;
      // If the view under this id is not a TabLayout, the cast throws ClassCastException instead
      // of the missing-view exception.
      TabLayout addressTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.addressTabLayout);
      if (addressTabLayout == null) {
        break missingId;
      }

      id = R.id.editOrderAddressViewPager;
      ViewPager2 editOrderAddressViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.editOrderAddressViewPager);
      if (editOrderAddressViewPager == null) {
        break missingId;
      }

      id = R.id.vEditContainerToolbar;
      DpdToolbar vEditContainerToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, R.id.vEditContainerToolbar);
      if (vEditContainerToolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all three lookups succeed, so a root of another type is
      // only reported once every child exists.
      return new FragmentEditOrderAddressContainerBinding((LinearLayout) rootView, addressTabLayout,
          editOrderAddressViewPager, vEditContainerToolbar);
    }
    // Example: if editOrderAddressViewPager is absent, the TabLayout lookup passes, id stays at
    // R.id.editOrderAddressViewPager, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
