/*
 * Inflates the rv_item_sbp_bank layout and holds typed references to its root ConstraintLayout,
 * its ImageView avatar_view and its TextView label_view. Both inflate overloads end in bind. bind
 * looks up each child by id and throws an exception naming the first id it cannot find.
 */
package ru.velrovio.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.velrovio.sdk.R;

/**
 * Класс привязки для {@code rv_item_sbp_bank.xml}.
 */
public final class RvItemSbpBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView labelView;

  private RvItemSbpBankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSbpBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSbpBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the root can be added by addView below. Passing parent still
    // lets its layout params apply. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.rv_item_sbp_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSbpBankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order, and a break jumps to the error path with id
    // holding the id that failed. For example, if avatar_view is missing, label_view is never
    // looked up and the message names avatar_view.
    missingId: {
      id = R.id.avatar_view;
      ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException.
      return new RvItemSbpBankBinding((ConstraintLayout) rootView, avatarView, labelView);
    }
    // getResourceName turns the numeric id that failed into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
