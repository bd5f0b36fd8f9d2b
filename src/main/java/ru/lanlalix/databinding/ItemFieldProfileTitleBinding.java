/*
 * Binds item_field_profile_title, whose root is itself a TextView, so bind looks up no children
 * and simply casts the root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemFieldProfileTitleBinding implements ViewBinding {
  public final TextView root;

  public ItemFieldProfileTitleBinding(TextView root) {
    this.root = root;
  }

  public static ItemFieldProfileTitleBinding bind(View view) {
    // Rejects a null view with a NullPointerException carrying the message rootView, before the
    // cast is attempted.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView textView = (TextView) view;

    return new ItemFieldProfileTitleBinding(textView);
  }

  public static ItemFieldProfileTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFieldProfileTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached. If attachToParent is true, the parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.item_field_profile_title, parent, false);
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
