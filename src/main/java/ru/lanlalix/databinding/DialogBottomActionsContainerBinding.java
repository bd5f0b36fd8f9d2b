package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.f5_2;

import viewbinding.BindingRoot;

import ru.lanlalix.recipient.R;

/**
 * Only the root is kept. bottomDialogContent and btnCloseBottomDialog must exist, but callers have
 * to look them up again themselves.
 */
public final class DialogBottomActionsContainerBinding implements BindingRoot {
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

  /**
   * parent must be non-null if attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static DialogBottomActionsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_actions_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionsContainerBinding bind(@NonNull View rootView) {
    // bottomDialogContent is checked first, so if both ids are missing the message names it.
    int id;
    missingId: {
      id = R.id.bottomDialogContent;
      ViewStub bottomDialogContent = (ViewStub) f5_2.b(rootView, id);
      if (bottomDialogContent == null) {
        break missingId;
      }

      id = R.id.btnCloseBottomDialog;
      ImageView btnCloseBottomDialog = (ImageView) f5_2.b(rootView, id);
      if (btnCloseBottomDialog == null) {
        break missingId;
      }

      return new DialogBottomActionsContainerBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
