/*
 * Binds item_my_address, whose root is a SimpleSwipeMenuLayout, after checking six child views in
 * order. It keeps the background container, the delete icon, the status icon and both text views
 * in fields. The root is stored twice, as root and as swipeMenu, so both fields refer to the same
 * object. Both inflate overloads inflate the layout and pass the new root through bind, which
 * either returns a complete binding or throws an exception naming the first missing child.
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

public final class ItemMyAddressBinding implements ViewBinding {
  public final SimpleSwipeMenuLayout root;

  public final FrameLayout backgroundContainer;

  public final AppCompatImageView deleteIcon;

  public final AppCompatImageView statusIcon;

  /**
   * The same object as root; bind casts the root view for this field rather than looking up a
   * child.
   */
  public final SimpleSwipeMenuLayout swipeMenu;

  public final TextView address;

  public final TextView name;

  /**
   * Stores the views as passed; bind supplies every argument non-null.
   */
  public ItemMyAddressBinding(SimpleSwipeMenuLayout root, FrameLayout backgroundContainer,
      AppCompatImageView deleteIcon, AppCompatImageView statusIcon,
      SimpleSwipeMenuLayout swipeMenu, TextView address, TextView name) {
    this.root = root;
    this.backgroundContainer = backgroundContainer;
    this.deleteIcon = deleteIcon;
    this.statusIcon = statusIcon;
    this.swipeMenu = swipeMenu;
    this.address = address;
    this.name = name;
  }

  public static ItemMyAddressBinding bind(View view) {
    int id;
    missingId:
    {
      id = R.id.backgroundContainer;
      FrameLayout backgroundContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.backgroundContainer);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.foregroundContainer;
      ConstraintLayout foregroundContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.foregroundContainer);
      if (foregroundContainer == null) {
        break missingId;
      }

      id = R.id.ivDeleteIcon;
      AppCompatImageView ivDeleteIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDeleteIcon);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivStatus);
      if (ivStatus == null) {
        break missingId;
      }

      // This is not a lookup, so id is not updated. A wrong root type throws ClassCastException
      // here, before tvAddress and tvName are checked.
      SimpleSwipeMenuLayout swipeMenu = (SimpleSwipeMenuLayout) view;
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast again for the root field, which gives the same reference as swipeMenu.
      return new ItemMyAddressBinding((SimpleSwipeMenuLayout) view, backgroundContainer,
          ivDeleteIcon, ivStatus, swipeMenu, tvAddress, tvName);
    }
    // Example: if backgroundContainer is present and foregroundContainer is absent, id still holds
    // the foregroundContainer id, so that name ends the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemMyAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMyAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_address, parent, false);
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
