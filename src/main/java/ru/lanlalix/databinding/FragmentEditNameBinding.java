/*
 * Gives typed access to the views of the name-editing layout: two text inputs, a clear icon for
 * each, a save button and a toolbar. inflate builds R.layout.fragment_edit_name and calls bind.
 * bind resolves the six required children in a fixed order and either returns a binding holding
 * them or throws naming the first absent id. The fields are final and are set only through the
 * constructor.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentEditNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText inputFirstName;

  @NonNull
  public final AppCompatEditText inputLastName;

  @NonNull
  public final AppCompatImageView ivFirstNameClear;

  @NonNull
  public final AppCompatImageView ivLastNameClear;

  @NonNull
  public final DpdToolbar vEditToolbar;

  /**
   * Takes views already resolved by bind; no lookup or validation happens here.
   */
  public FragmentEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatEditText inputFirstName,
      @NonNull AppCompatEditText inputLastName, @NonNull AppCompatImageView ivFirstNameClear,
      @NonNull AppCompatImageView ivLastNameClear, @NonNull DpdToolbar vEditToolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.ivFirstNameClear = ivFirstNameClear;
    this.ivLastNameClear = ivLastNameClear;
    this.vEditToolbar = vEditToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields the layout's own root while still applying the
    // parent's layout params; the optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking from this label jumps straight to the throw, with id naming the failed lookup.
    missingId: {
      id = R.id.btnSave;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup; in that case this first lookup fails and
      // btnSave is the id reported.
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.inputFirstName;
      AppCompatEditText inputFirstName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.inputFirstName);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      AppCompatEditText inputLastName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.inputLastName);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.ivFirstNameClear;
      AppCompatImageView ivFirstNameClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivFirstNameClear);
      if (ivFirstNameClear == null) {
        break missingId;
      }

      id = R.id.ivLastNameClear;
      AppCompatImageView ivLastNameClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivLastNameClear);
      if (ivLastNameClear == null) {
        break missingId;
      }

      id = R.id.vEditToolbar;
      DpdToolbar vEditToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, R.id.vEditToolbar);
      if (vEditToolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all six lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new FragmentEditNameBinding((ConstraintLayout) rootView, btnSave, inputFirstName,
          inputLastName, ivFirstNameClear, ivLastNameClear, vEditToolbar);
    }
    // Example: if inputLastName is absent, id still equals R.id.inputLastName, and the message
    // ends with its resource name in the form package:id/inputLastName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
