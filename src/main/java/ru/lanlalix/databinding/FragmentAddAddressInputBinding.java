/*
 * Inflates or binds the fragment_add_address_input layout, a LinearLayout holding an address text
 * input and a done button. inflate delegates to bind, which finds btnInputDone and then
 * etAddressInput, and throws NullPointerException naming whichever is missing first.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class FragmentAddAddressInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final AppCompatButton doneButton;

  /**
   * The button precedes the text field here, the reverse of the field order; their types differ,
   * so a swapped call fails to compile.
   */
  public FragmentAddAddressInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull TextInputEditText addressInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_address_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnInputDone;
      AppCompatButton btnInputDone = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnInputDone == null) {
        break missingId;
      }

      id = R.id.etAddressInput;
      TextInputEditText etAddressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddressInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both views are found, so a root of another
      // type fails here with ClassCastException.
      return new FragmentAddAddressInputBinding((LinearLayout) rootView, btnInputDone,
          etAddressInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
