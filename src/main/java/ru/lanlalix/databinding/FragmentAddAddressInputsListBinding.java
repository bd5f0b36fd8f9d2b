/*
 * Inflates or binds the fragment_add_address_inputs_list layout, a LinearLayout of six address
 * form fields. Address and note are autocomplete text views; entrance, floor, name and security
 * code are Material text inputs. bind looks them up in the order the constructor takes them and
 * throws NullPointerException naming the first id it cannot find.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class FragmentAddAddressInputsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView address;

  @NonNull
  public final TextInputEditText entrance;

  @NonNull
  public final TextInputEditText floor;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final AppCompatAutoCompleteTextView note;

  @NonNull
  public final TextInputEditText securityCode;

  /**
   * Four parameters share the type TextInputEditText and two share AppCompatAutoCompleteTextView,
   * so the compiler cannot catch a swap between, say, entrance and floor, or address and note.
   * Keep calls in this exact order, as bind does.
   */
  public FragmentAddAddressInputsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView address, @NonNull TextInputEditText entrance,
      @NonNull TextInputEditText floor, @NonNull TextInputEditText name,
      @NonNull AppCompatAutoCompleteTextView note, @NonNull TextInputEditText securityCode) {
    this.rootView = rootView;
    this.address = address;
    this.entrance = entrance;
    this.floor = floor;
    this.name = name;
    this.note = note;
    this.securityCode = securityCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressInputsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressInputsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_address_inputs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressInputsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup casts to the field's declared type: etAddress and etNote must be
      // AppCompatAutoCompleteTextView and the other four TextInputEditText, or ClassCastException
      // is thrown at that cast.
      id = R.id.etAddress;
      AppCompatAutoCompleteTextView etAddress = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEntrance;
      TextInputEditText etEntrance = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEntrance == null) {
        break missingId;
      }

      id = R.id.etFloor;
      TextInputEditText etFloor = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNote;
      AppCompatAutoCompleteTextView etNote = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etSecurityCode;
      TextInputEditText etSecurityCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSecurityCode == null) {
        break missingId;
      }

      // The root cast comes only after all six fields are found; the views are passed as address,
      // entrance, floor, name, note and security code.
      return new FragmentAddAddressInputsListBinding((LinearLayout) rootView, etAddress, etEntrance,
          etFloor, etName, etNote, etSecurityCode);
    }
    // If etFloor is the first id missing, the first two lookups succeed, the third breaks, and the
    // message names etFloor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
