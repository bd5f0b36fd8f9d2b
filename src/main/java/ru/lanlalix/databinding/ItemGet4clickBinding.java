/*
 * Binds item_get4click after checking that an image, two text views and a background view exist
 * under the ConstraintLayout root. Unlike the other checked views, the background view is kept in
 * a field beside the root. Both inflate paths pass their new view through bind, and getRoot
 * returns the root.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemGet4clickBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Holds the view found under the vG4ClickBackGround id; it is never null once bind returns.
   */
  public final View background;

  public ItemGet4clickBinding(ConstraintLayout root, View background) {
    this.root = root;
    this.background = background;
  }

  public static ItemGet4clickBinding bind(View view) {
    int id;
    missingId:
    {
      id = R.id.tvG4ClickImage;
      ImageView tvG4ClickImage = (ImageView) ViewBindings.findChildViewById(view, R.id.tvG4ClickImage);
      if (tvG4ClickImage == null) {
        break missingId;
      }

      id = R.id.tvG4ClickText;
      TextView tvG4ClickText = (TextView) ViewBindings.findChildViewById(view, R.id.tvG4ClickText);
      if (tvG4ClickText == null) {
        break missingId;
      }

      id = R.id.tvG4ClickTitle;
      TextView tvG4ClickTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvG4ClickTitle);
      if (tvG4ClickTitle == null) {
        break missingId;
      }

      id = R.id.vG4ClickBackGround;
      // There is no cast here, so any view type is accepted for the background; only its absence
      // fails.
      View vG4ClickBackGround = ViewBindings.findChildViewById(view, R.id.vG4ClickBackGround);
      if (vG4ClickBackGround == null) {
        break missingId;
      }

      // At this point, only the root cast can still fail, and it does so with ClassCastException.
      return new ItemGet4clickBinding((ConstraintLayout) view, vG4ClickBackGround);
    }
    // id names the first of the four lookups that returned null, in the order they are listed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemGet4clickBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGet4clickBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_get4click, parent, false);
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
