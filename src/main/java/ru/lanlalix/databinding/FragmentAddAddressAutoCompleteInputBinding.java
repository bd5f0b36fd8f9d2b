/*
 * Inflates or binds the fragment_add_address_auto_complete_input layout into a binding with a
 * LinearLayout root, an address autocomplete field, a done button and a show-on-map button. bind
 * resolves btnInputDone, btnShowOnMap and etAddressAutoComplete in that order. It throws
 * NullPointerException naming the first one absent; otherwise it passes the three views to the
 * constructor.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class FragmentAddAddressAutoCompleteInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView addressAutoComplete;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final MaterialButton showOnMapButton;

  /**
   * The parameter order (done button, map button, autocomplete field) differs from the field
   * declaration order. Each assignment below goes by name, so callers must follow the parameter
   * order; the three distinct types make a swapped call fail to compile.
   */
  public FragmentAddAddressAutoCompleteInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull MaterialButton showOnMapButton,
      @NonNull AppCompatAutoCompleteTextView addressAutoComplete) {
    this.rootView = rootView;
    this.addressAutoComplete = addressAutoComplete;
    this.doneButton = doneButton;
    this.showOnMapButton = showOnMapButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressAutoCompleteInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressAutoCompleteInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_address_auto_complete_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressAutoCompleteInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnInputDone;
      AppCompatButton btnInputDone = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnInputDone == null) {
        break missingId;
      }

      id = R.id.btnShowOnMap;
      MaterialButton btnShowOnMap = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowOnMap == null) {
        break missingId;
      }

      id = R.id.etAddressAutoComplete;
      AppCompatAutoCompleteTextView etAddressAutoComplete =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (etAddressAutoComplete == null) {
        break missingId;
      }

      // Arguments follow the constructor: btnInputDone to doneButton, btnShowOnMap to
      // showOnMapButton, etAddressAutoComplete to addressAutoComplete; the root cast comes only
      // after all three are found.
      return new FragmentAddAddressAutoCompleteInputBinding((LinearLayout) rootView,
          btnInputDone, btnShowOnMap, etAddressAutoComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
