/*
 * Binds item_notification_date, whose root is a single AppCompatTextView that is stored in both
 * fields.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemNotificationDateBinding implements ViewBinding {
  public final AppCompatTextView root;

  /**
   * Always the same object as root, since bind passes the one view for both.
   */
  public final AppCompatTextView date;

  public ItemNotificationDateBinding(AppCompatTextView root, AppCompatTextView date) {
    this.root = root;
    this.date = date;
  }

  public static ItemNotificationDateBinding bind(View view) {
    // A null view throws NullPointerException with the message rootView. A view of another type
    // throws ClassCastException at the cast below.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView appCompatTextView = (AppCompatTextView) view;

    return new ItemNotificationDateBinding(appCompatTextView, appCompatTextView);
  }

  public static ItemNotificationDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_date, parent, false);
    // Inflation never attaches the view; adding happens here, and only when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public View getRoot() {
    return root;
  }
}
