/*
 * Binds item_field_switch, whose whole layout is a single SwitchCompat that serves as the root.
 * bind only null-checks and casts it, and both inflate overloads feed their new view through bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ItemFieldSwitchBinding implements ViewBinding {
  public final SwitchCompat root;

  public ItemFieldSwitchBinding(SwitchCompat root) {
    this.root = root;
  }

  public static ItemFieldSwitchBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a SwitchCompat fails here with ClassCastException.
    SwitchCompat switchCompat = (SwitchCompat) view;

    return new ItemFieldSwitchBinding(switchCompat);
  }

  public static ItemFieldSwitchBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  public static ItemFieldSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_field_switch, parent, false);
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
