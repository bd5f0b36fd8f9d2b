/*
 * Binds item_field_title, a layout whose root is a lone TextView. bind checks for null, casts the
 * view and wraps it, and both inflate overloads end in bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemFieldTitleBinding implements ViewBinding {
  public final TextView root;

  public ItemFieldTitleBinding(TextView root) {
    this.root = root;
  }

  public static ItemFieldTitleBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here rather than NullPointerException.
    TextView textView = (TextView) view;

    return new ItemFieldTitleBinding(textView);
  }

  public static ItemFieldTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFieldTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_field_title, parent, false);
    // The view is added only when asked, and only after it has been inflated without attaching.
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
