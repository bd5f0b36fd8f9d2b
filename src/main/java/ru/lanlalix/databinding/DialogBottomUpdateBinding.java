/*
 * Inflates or binds the dialog_bottom_update layout with a ConstraintLayout root and exposes an
 * update button and an update-later button. Both inflate overloads go through bind. bind checks
 * six ids in order and casts the root between the fifth and the sixth. It throws
 * NullPointerException naming the first id it cannot find.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class DialogBottomUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain Button, while updateLaterButton must be an AppCompatButton; bind casts each
   * lookup to match.
   */
  @NonNull
  public final Button updateButton;

  @NonNull
  public final AppCompatButton updateLaterButton;

  public DialogBottomUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button updateButton, @NonNull AppCompatButton updateLaterButton) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.updateLaterButton = updateLaterButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdateLater;
      AppCompatButton btnUpdateLater = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.ivFailedPaymentImage;
      ImageView ivFailedPaymentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailedPaymentImage == null) {
        break missingId;
      }

      id = R.id.ivUpdateTitle;
      TextView ivUpdateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // If the first five ids are found but the root is not a ConstraintLayout, ClassCastException
      // is thrown here, before textView6 is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Field names differ from the ids: btnUpdate becomes updateButton and btnUpdateLater becomes
      // updateLaterButton.
      return new DialogBottomUpdateBinding(rootView1, btnUpdate, btnUpdateLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
