/*
 * Binds item_notification_swipeable, whose root is a SimpleSwipeMenuLayout, after checking six
 * children by id. It keeps the icon, the swipe action container and the date, message and title
 * text views in fields. root and swipeMenu both hold the root view itself. The inflate overloads
 * inflate the layout and pass it to bind, which either returns a binding with every field non-null
 * or throws NullPointerException naming the first missing child.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.swipe.SimpleSwipeMenuLayout;

public final class ItemNotificationSwipeableBinding implements ViewBinding {
  public final SimpleSwipeMenuLayout root;

  public final AppCompatImageView icon;

  /**
   * Holds the FrameLayout found under the notificationSwipeAction id.
   */
  public final FrameLayout swipeAction;

  /**
   * The root view again, cast by bind rather than found as a child.
   */
  public final SimpleSwipeMenuLayout swipeMenu;

  public final TextView date;

  public final TextView message;

  public final TextView title;

  public ItemNotificationSwipeableBinding(SimpleSwipeMenuLayout root, AppCompatImageView icon,
      FrameLayout swipeAction, SimpleSwipeMenuLayout swipeMenu, TextView date, TextView message,
      TextView title) {
    this.root = root;
    this.icon = icon;
    this.swipeAction = swipeAction;
    this.swipeMenu = swipeMenu;
    this.date = date;
    this.message = message;
    this.title = title;
  }

  public static ItemNotificationSwipeableBinding bind(View view) {
    int id;
    missingId:
    {
      // Checked first, so its absence is reported even if later views are also missing.
      id = R.id.foregroundContainer;
      ConstraintLayout foregroundContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.foregroundContainer);
      if (foregroundContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.notificationSwipeAction;
      FrameLayout notificationSwipeAction = (FrameLayout) ViewBindings.findChildViewById(view, R.id.notificationSwipeAction);
      if (notificationSwipeAction == null) {
        break missingId;
      }

      // Casting the root here does not set id. If the root is not a SimpleSwipeMenuLayout,
      // ClassCastException is thrown before the text views are looked up.
      SimpleSwipeMenuLayout swipeMenu = (SimpleSwipeMenuLayout) view;
      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNotificationSwipeableBinding((SimpleSwipeMenuLayout) view, ivIcon,
          notificationSwipeAction, swipeMenu, tvDate, tvMessage, tvTitle);
    }
    // Example: if every view is present except tvMessage, id is left on tvMessage and the message
    // names that entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemNotificationSwipeableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationSwipeableBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.item_notification_swipeable, parent, false);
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
