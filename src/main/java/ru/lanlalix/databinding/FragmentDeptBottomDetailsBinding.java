/*
 * Gives typed access to the views of the department bottom-details layout. Either inflate overload
 * builds R.layout.fragment_dept_bottom_details and passes its root to bind. bind looks up each
 * required child, stops at the first absent one and otherwise hands the found views to the
 * constructor. The constructor stores them in final fields, so a binding's references never change
 * after bind returns. getRoot exposes the CoordinatorLayout root for the caller to display.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.core.ui.customView.FullscreenProgressView;
import ru.lanlalix.recipient.R;

public final class FragmentDeptBottomDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnChooseDepartment;

  @NonNull
  public final AppCompatImageView ivRoute;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWorking;

  @NonNull
  public final ConstraintLayout vBottomContainer;

  @NonNull
  public final View vClose;

  @NonNull
  public final FullscreenProgressView vProgressBar;

  /**
   * Stores views that bind has already resolved and checks nothing itself, so a direct caller must
   * pass the views that belong to one inflated tree.
   */
  public FragmentDeptBottomDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnChooseDepartment, @NonNull AppCompatImageView ivRoute,
      @NonNull TextView tvAddress, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvWorking,
      @NonNull ConstraintLayout vBottomContainer, @NonNull View vClose,
      @NonNull FullscreenProgressView vProgressBar) {
    this.rootView = rootView;
    this.btnChooseDepartment = btnChooseDepartment;
    this.ivRoute = ivRoute;
    this.tvAddress = tvAddress;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvWorking = tvWorking;
    this.vBottomContainer = vBottomContainer;
    this.vClose = vClose;
    this.vProgressBar = vProgressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeptBottomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no container to turn them into layout
    // params, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeptBottomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's layout params while still
    // returning the layout's own root; with true, LayoutInflater would return parent, and bind
    // would search the wrong view. When attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_dept_bottom_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeptBottomDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break out of this labelled block skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btnChooseDepartment;
      // A view found under this id but of another type throws ClassCastException here, not the
      // missing-view exception below.
      AppCompatButton btnChooseDepartment = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnChooseDepartment);
      if (btnChooseDepartment == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      AppCompatImageView ivRoute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivRoute);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivStatus);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWorking;
      TextView tvWorking = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWorking);
      if (tvWorking == null) {
        break missingId;
      }

      id = R.id.vBottomContainer;
      ConstraintLayout vBottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.vBottomContainer);
      if (vBottomContainer == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, R.id.vClose);
      if (vClose == null) {
        break missingId;
      }

      // The root is cast before the vProgressBar lookup, so a root that is not a CoordinatorLayout
      // throws ClassCastException even when vProgressBar is also absent.
      CoordinatorLayout rootView3 = (CoordinatorLayout) rootView;

      id = R.id.vProgressBar;
      FullscreenProgressView vProgressBar = (FullscreenProgressView) ViewBindings.findChildViewById(rootView, R.id.vProgressBar);
      if (vProgressBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, so every @NonNull field
      // receives a real view.
      return new FragmentDeptBottomDetailsBinding(rootView3,
          btnChooseDepartment, ivRoute, tvAddress, tvMore, tvName, tvStatus, tvWorking,
          vBottomContainer, vClose, vProgressBar);
    }
    // Example: if tvMore is absent, the lookups for btnChooseDepartment, ivRoute and ivStatus
    // succeed and then break, leaving id equal to R.id.tvMore. getResourceName turns it into a
    // name of the form package:id/tvMore, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
