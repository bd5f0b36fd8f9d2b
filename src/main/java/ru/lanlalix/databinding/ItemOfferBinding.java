/*
 * Binds item_offer, whose root is a single AppCompatImageView. bind null-checks and casts it
 * without any child lookups, and both inflate overloads finish in bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemOfferBinding implements ViewBinding {
  public final AppCompatImageView root;

  public ItemOfferBinding(AppCompatImageView root) {
    this.root = root;
  }

  public static ItemOfferBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or passed view is not an AppCompatImageView.
    AppCompatImageView appCompatImageView = (AppCompatImageView) view;

    return new ItemOfferBinding(appCompatImageView);
  }

  public static ItemOfferBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static ItemOfferBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only shapes the layout params; attaching waits for the check
    // below.
    View root = inflater.inflate(R.layout.item_offer, parent, false);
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
