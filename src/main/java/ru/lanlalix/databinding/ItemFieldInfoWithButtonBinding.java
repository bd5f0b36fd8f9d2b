/*
 * Wraps the root of the item_field_info_with_button layout, but only after bind confirms that four
 * child views exist by id; it keeps just the RelativeLayout root. Both inflate overloads inflate
 * that layout and pass the new root to bind, so every creation path runs the same presence checks.
 * getRoot hands the stored root back through the ViewBinding interface.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemFieldInfoWithButtonBinding implements ViewBinding {
  public final RelativeLayout root;

  public ItemFieldInfoWithButtonBinding(RelativeLayout root) {
    this.root = root;
  }

  public static ItemFieldInfoWithButtonBinding bind(View view) {
    int id;
    // Each step stores the id it is about to look up before looking. A null result breaks out of
    // the labeled block, which leaves id on the first missing view.
    missingId:
    {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatButton shareButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.shareButton);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(view, R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(view, R.id.tvValue);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemFieldInfoWithButtonBinding((RelativeLayout) view);
    }
    // Example: if ivIcon is found and shareButton is absent, id still holds the shareButton id, so
    // the message ends with its name in the package:type/entry form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemFieldInfoWithButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFieldInfoWithButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards. If attachToParent is true and
    // the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_field_info_with_button, parent, false);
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
