/*
 * Inflates or binds the dialog_create_order_content layout and keeps only its ConstraintLayout
 * root. bind still requires two text views, the calculate-order action and the create-order
 * action, and throws NullPointerException naming the first one absent.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class DialogCreateOrderContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No child views are stored; the constructor takes just the root.
   */
  public DialogCreateOrderContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_create_order_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateOrderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCalculateOrderAction;
      TextView tvCalculateOrderAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateOrderAction == null) {
        break missingId;
      }

      id = R.id.tvCreateOrderAction;
      TextView tvCreateOrderAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrderAction == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root of another type that holds both ids fails here
      // with ClassCastException.
      return new DialogCreateOrderContentBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
