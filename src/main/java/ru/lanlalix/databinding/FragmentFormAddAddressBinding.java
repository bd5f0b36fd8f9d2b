/*
 * Gives typed access to the add-address form layout: a save button, a primary-address switch and a
 * toolbar under a ConstraintLayout root. inflate builds R.layout.fragment_form_add_address and
 * calls bind. bind requires five children, including a fragment container and a scroll view, and
 * throws naming the first absent one. Only the three views listed above are kept as fields.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentFormAddAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final SwitchCompat svPrimary;

  @NonNull
  public final DpdToolbar vToolbar;

  /**
   * Receives views already found by bind and only assigns them.
   */
  public FragmentFormAddAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull SwitchCompat svPrimary, @NonNull DpdToolbar vToolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.svPrimary = svPrimary;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root rather than parent; adding it
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_form_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormAddAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.addressInputsContainerView;
      // First in the lookup order, so a root that is not a ViewGroup, for which every lookup
      // returns null, is reported under this id.
      FragmentContainerView addressInputsContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.addressInputsContainerView);
      if (addressInputsContainerView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // The declared type is Button, so any Button subclass in the layout passes; a non-Button
      // view under this id throws ClassCastException.
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.inputBlock;
      NestedScrollView inputBlock = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.inputBlock);
      if (inputBlock == null) {
        break missingId;
      }

      id = R.id.svPrimary;
      SwitchCompat svPrimary = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.svPrimary);
      if (svPrimary == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar vToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, R.id.vToolbar);
      if (vToolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the ConstraintLayout cast is made here, so a
      // wrong root type shows up only once every child exists.
      return new FragmentFormAddAddressBinding((ConstraintLayout) rootView, btnSave, svPrimary,
          vToolbar);
    }
    // Example: if svPrimary is absent, the first three lookups pass, id stays at R.id.svPrimary,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
