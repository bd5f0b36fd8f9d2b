/*
 * Binds item_my_address_suggest after confirming that ivStatus, tvAddress and tvName exist under
 * the root, then keeps only the ConstraintLayout root. The inflate overloads inflate the layout
 * and pass the result through bind, and getRoot returns the root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemMyAddressSuggestBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ItemMyAddressSuggestBinding(ConstraintLayout root) {
    this.root = root;
  }

  public static ItemMyAddressSuggestBinding bind(View view) {
    // Set before each lookup so that, when a null result breaks out of the block, it names the
    // missing view.
    int id;
    missingId:
    {
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivStatus);
      if (ivStatus == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMyAddressSuggestBinding((ConstraintLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemMyAddressSuggestBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ItemMyAddressSuggestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_address_suggest, parent, false);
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
