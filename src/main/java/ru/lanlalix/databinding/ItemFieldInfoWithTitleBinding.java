/*
 * Wraps the root of the item_field_info_with_title layout once bind has found ivIcon, tvAlert,
 * tvHint and tvValue under it, yet stores only the RelativeLayout root. The inflate overloads
 * inflate the layout and route the new view through bind, and getRoot exposes that root to
 * ViewBinding callers.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemFieldInfoWithTitleBinding implements ViewBinding {
  public final RelativeLayout root;

  public ItemFieldInfoWithTitleBinding(RelativeLayout root) {
    this.root = root;
  }

  public static ItemFieldInfoWithTitleBinding bind(View view) {
    int id;
    missingId:
    {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = (TextView) ViewBindings.findChildViewById(view, R.id.tvAlert);
      if (tvAlert == null) {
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

      // Reached only when all four lookups returned non-null. The cast throws ClassCastException
      // if the layout root is another view type.
      return new ItemFieldInfoWithTitleBinding((RelativeLayout) view);
    }
    // Here id holds whichever lookup failed first; for example, tvAlert when ivIcon exists but
    // tvAlert does not.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemFieldInfoWithTitleBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemFieldInfoWithTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_field_info_with_title, parent, false);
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
