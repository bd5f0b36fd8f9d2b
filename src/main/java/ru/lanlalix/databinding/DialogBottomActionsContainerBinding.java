/*
 * Binds a bottom-dialog container layout whose ConstraintLayout root must hold a ViewStub and a
 * close ImageView. bind checks both and keeps only the root, so the binding offers no typed handle
 * on either child.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class DialogBottomActionsContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogBottomActionsContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }


  @NonNull
  public static DialogBottomActionsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual attach below keeps the return value as
    // the new root, which bind then validates.
    View root = inflater.inflate(R.layout.dialog_bottom_actions_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionsContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so with both views missing the message names bottomDialogContent.
    missingId: {
      id = R.id.bottomDialogContent;
      ViewStub bottomDialogContent = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContent == null) {
        break missingId;
      }

      id = R.id.btnCloseBottomDialog;
      ImageView btnCloseBottomDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBottomDialog == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found; any other root
      // type throws ClassCastException here.
      return new DialogBottomActionsContainerBinding((ConstraintLayout) rootView);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
