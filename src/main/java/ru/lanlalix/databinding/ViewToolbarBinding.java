/*
 * Binds the plain toolbar layout: a ConstraintLayout root with navigation and toolbar icons, a
 * title, a right-hand action of the app's TextWithLoaderView type and an alert text. inflate
 * inflates without attaching and adds the root to parent only when asked, then bind looks up six
 * ids in order and throws naming the first one missing. The barrier is required but not kept,
 * leaving five views plus the root in the binding.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.TextWithLoaderView;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstToolbarIcon;

  @NonNull
  public final ImageView toolbarNavIcon;

  /**
   * Typed as TextWithLoaderView, so bind's cast fails with ClassCastException if the layout puts a
   * different view under tvRightAction.
   */
  @NonNull
  public final TextWithLoaderView rightAction;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView noConnectionAlert;

  public ViewToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstToolbarIcon, @NonNull ImageView toolbarNavIcon,
      @NonNull TextWithLoaderView rightAction, @NonNull TextView title,
      @NonNull TextView noConnectionAlert) {
    this.rootView = rootView;
    this.firstToolbarIcon = firstToolbarIcon;
    this.toolbarNavIcon = toolbarNavIcon;
    this.rightAction = rightAction;
    this.title = title;
    this.noConnectionAlert = noConnectionAlert;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts to
    // ConstraintLayout; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checking the barrier first means a layout lacking it fails here before any icon is
      // searched, and the message names barrierRight.
      id = R.id.barrierRight;
      Barrier barrierRight = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.ivFirstToolbarIcon;
      ImageView firstToolbarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstToolbarIcon == null) {
        break missingId;
      }

      id = R.id.ivToolbarNavIcon;
      ImageView toolbarNavIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarNavIcon == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after three lookups have passed, instead of the missing-view
      // NullPointerException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvRightAction;
      TextWithLoaderView rightAction = (TextWithLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vNoConnectionAlert;
      TextView noConnectionAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noConnectionAlert == null) {
        break missingId;
      }

      return new ViewToolbarBinding(rootLayout, firstToolbarIcon, toolbarNavIcon,
          rightAction, title, noConnectionAlert);
    }
    // id holds the last lookup attempted, so the message names exactly the view whose search
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
