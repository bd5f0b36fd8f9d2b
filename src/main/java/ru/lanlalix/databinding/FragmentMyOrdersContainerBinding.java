/*
 * Binds the fragment_my_orders_container layout, which holds a tab bar, a ViewPager2 and a
 * DpdSearchToolbar, to typed fields. Inflate creates the tree and hands its root to bind. Bind
 * checks the three IDs in order and throws a NullPointerException naming the first one that is
 * absent; otherwise it returns a binding with all three views and the ConstraintLayout root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdSearchToolbar;

public final class FragmentMyOrdersContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Held separately from the pager; nothing in this class connects tabs to pages.
   */
  public final TabLayout myOrdersTabLayout;

  public final ViewPager2 myOrdersViewPager;

  public final DpdSearchToolbar vToolbarMyOrdersContainer;

  public FragmentMyOrdersContainerBinding(ConstraintLayout rootView,
      TabLayout myOrdersTabLayout, ViewPager2 myOrdersViewPager,
      DpdSearchToolbar vToolbarMyOrdersContainer) {
    this.rootView = rootView;
    this.myOrdersTabLayout = myOrdersTabLayout;
    this.myOrdersViewPager = myOrdersViewPager;
    this.vToolbarMyOrdersContainer = vToolbarMyOrdersContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMyOrdersContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so bind always gets the layout
   * root itself; true with a null parent fails at addView.
   */
  public static FragmentMyOrdersContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMyOrdersContainerBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, so the error names the
    // first missing view in lookup order.
    missingId: {
      id = R.id.myOrdersTabLayout;
      TabLayout myOrdersTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (myOrdersTabLayout == null) {
        break missingId;
      }

      id = R.id.myOrdersViewPager;
      ViewPager2 myOrdersViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (myOrdersViewPager == null) {
        break missingId;
      }

      id = R.id.vToolbarMyOrdersContainer;
      DpdSearchToolbar vToolbarMyOrdersContainer = (DpdSearchToolbar) ViewBindings.findChildViewById(rootView, id);
      if (vToolbarMyOrdersContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentMyOrdersContainerBinding((ConstraintLayout) rootView, myOrdersTabLayout,
          myOrdersViewPager, vToolbarMyOrdersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
