/*
 * Inflates or wraps the return-order bottom sheet layout and builds a binding with its buttons,
 * compose view, tab strip, pager, result view and toolbar. bind looks up ten ids in fixed order,
 * stops at the first one missing and throws a NullPointerException naming it. returnLoader and
 * scrollContainer are required but not stored, so the binding exposes eight child views plus the
 * root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.core.ui.DialogActionResultView;
import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentBottomReturnOrderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnClose;

  public final Button btnSubmitReturn;

  public final AppCompatButton btnTryLater;

  public final ComposeView jalleRa;

  public final TabLayout returnTabLayout;

  public final ViewPager2 returnViewPager;

  public final DialogActionResultView reviewResult;

  /**
   * Filled from the view with id vToolbar; the field name and the layout id differ.
   */
  public final DpdToolbar toolbar;

  /**
   * Stores references only and checks nothing, so any caller other than bind must pass views it
   * has already resolved.
   */
  public FragmentBottomReturnOrderBinding(ConstraintLayout rootView,
      Button btnClose, Button btnSubmitReturn,
      AppCompatButton btnTryLater, ComposeView jalleRa,
      TabLayout returnTabLayout, ViewPager2 returnViewPager,
      DialogActionResultView reviewResult, DpdToolbar toolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmitReturn = btnSubmitReturn;
    this.btnTryLater = btnTryLater;
    this.jalleRa = jalleRa;
    this.returnTabLayout = returnTabLayout;
    this.returnViewPager = returnViewPager;
    this.reviewResult = reviewResult;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBottomReturnOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBottomReturnOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here; the explicit addView
    // attaches, and a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.fragment_bottom_return_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so a null result leaves id at the missing view: with
   * every view present except reviewResult, the message names reviewResult. A view found under an
   * id but of another class throws ClassCastException at the assignment instead.
   */
  public static FragmentBottomReturnOrderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmitReturn;
      Button btnSubmitReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReturn == null) {
        break missingId;
      }

      id = R.id.btnTryLater;
      AppCompatButton btnTryLater = ViewBindings.findChildViewById(rootView, id);
      if (btnTryLater == null) {
        break missingId;
      }

      id = R.id.jalleRa;
      ComposeView jalleRa = ViewBindings.findChildViewById(rootView, id);
      if (jalleRa == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. A root of another type throws
      // ClassCastException even if returnLoader or later views are missing, but only once btnClose
      // through jalleRa were found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // Required to be present, then dropped; the ProgressBar is not passed to the constructor.
      id = R.id.returnLoader;
      ProgressBar returnLoader = ViewBindings.findChildViewById(rootView, id);
      if (returnLoader == null) {
        break missingId;
      }

      id = R.id.returnTabLayout;
      TabLayout returnTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnTabLayout == null) {
        break missingId;
      }

      id = R.id.returnViewPager;
      ViewPager2 returnViewPager = ViewBindings.findChildViewById(rootView, id);
      if (returnViewPager == null) {
        break missingId;
      }

      id = R.id.reviewResult;
      DialogActionResultView reviewResult = ViewBindings.findChildViewById(rootView, id);
      if (reviewResult == null) {
        break missingId;
      }

      // Like returnLoader, this view must exist but is not kept.
      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; btnClose and btnSubmitReturn
      // share the Button type, so swapping them would still compile.
      return new FragmentBottomReturnOrderBinding(rootView2, btnClose,
          btnSubmitReturn, btnTryLater, jalleRa, returnTabLayout, returnViewPager, reviewResult,
          vToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
