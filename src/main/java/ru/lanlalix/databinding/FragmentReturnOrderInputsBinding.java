/*
 * Holds typed references to the views of the return-order input layout: a FrameLayout root, three
 * autocomplete fields, seven text inputs, ten TextInputLayouts, a progress view and a text view.
 * inflate builds the tree from R.layout.fragment_return_order_inputs and always hands it to bind.
 * bind looks up every required child by id and either returns a binding or throws, naming the
 * first id it could not find. All fields are final and set once in the constructor, so the
 * references never change after the binding is built.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.core.ui.customView.FullscreenProgressView;
import ru.lanlalix.recipient.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this layout's concrete type.
 */
public final class FragmentReturnOrderInputsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to FrameLayout, so any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.etCity. Each input field here maps to an et-prefixed id, and its wrapper in
   * the fields ending in Layout maps to the matching til-prefixed id; for example, city and
   * cityLayout come from etCity and tilCity.
   */
  @NonNull
  public final MaterialAutoCompleteTextView city;

  @NonNull
  public final MaterialAutoCompleteTextView departmentAddress;

  @NonNull
  public final MaterialAutoCompleteTextView homeAddress;

  @NonNull
  public final TextInputEditText returnComment;

  @NonNull
  public final TextInputEditText returnContactName;

  @NonNull
  public final TextInputEditText returnDate;

  @NonNull
  public final TextInputEditText returnEmail;

  @NonNull
  public final TextInputEditText returnInterval;

  @NonNull
  public final TextInputEditText returnPhone;

  @NonNull
  public final TextInputEditText returnValue;

  /**
   * Bound from R.id.progress. It is a FullscreenProgressView from the
   * ru.lanlalix.core.ui.customView package, the only view here not from the platform or Material
   * libraries.
   */
  @NonNull
  public final FullscreenProgressView progress;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout departmentAddressLayout;

  @NonNull
  public final TextInputLayout homeAddressLayout;

  @NonNull
  public final TextInputLayout returnCommentLayout;

  @NonNull
  public final TextInputLayout returnContactNameLayout;

  @NonNull
  public final TextInputLayout returnDateLayout;

  @NonNull
  public final TextInputLayout returnEmailLayout;

  @NonNull
  public final TextInputLayout returnIntervalLayout;

  @NonNull
  public final TextInputLayout returnPhoneLayout;

  @NonNull
  public final TextInputLayout returnValueLayout;

  /**
   * Bound from R.id.tvReturnAddressFull, a plain TextView rather than an input, and the last view
   * bind looks up.
   */
  @NonNull
  public final TextView addressFullText;

  public FragmentReturnOrderInputsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialAutoCompleteTextView city,
      @NonNull MaterialAutoCompleteTextView departmentAddress,
      @NonNull MaterialAutoCompleteTextView homeAddress,
      @NonNull TextInputEditText returnComment, @NonNull TextInputEditText returnContactName,
      @NonNull TextInputEditText returnDate, @NonNull TextInputEditText returnEmail,
      @NonNull TextInputEditText returnInterval, @NonNull TextInputEditText returnPhone,
      @NonNull TextInputEditText returnValue, @NonNull FullscreenProgressView progress,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout departmentAddressLayout,
      @NonNull TextInputLayout homeAddressLayout, @NonNull TextInputLayout returnCommentLayout,
      @NonNull TextInputLayout returnContactNameLayout, @NonNull TextInputLayout returnDateLayout,
      @NonNull TextInputLayout returnEmailLayout, @NonNull TextInputLayout returnIntervalLayout,
      @NonNull TextInputLayout returnPhoneLayout, @NonNull TextInputLayout returnValueLayout,
      @NonNull TextView addressFullText) {
    this.rootView = rootView;
    this.city = city;
    this.departmentAddress = departmentAddress;
    this.homeAddress = homeAddress;
    this.returnComment = returnComment;
    this.returnContactName = returnContactName;
    this.returnDate = returnDate;
    this.returnEmail = returnEmail;
    this.returnInterval = returnInterval;
    this.returnPhone = returnPhone;
    this.returnValue = returnValue;
    this.progress = progress;
    this.cityLayout = cityLayout;
    this.departmentAddressLayout = departmentAddressLayout;
    this.homeAddressLayout = homeAddressLayout;
    this.returnCommentLayout = returnCommentLayout;
    this.returnContactNameLayout = returnContactNameLayout;
    this.returnDateLayout = returnDateLayout;
    this.returnEmailLayout = returnEmailLayout;
    this.returnIntervalLayout = returnIntervalLayout;
    this.returnPhoneLayout = returnPhoneLayout;
    this.returnValueLayout = returnValueLayout;
    this.addressFullText = addressFullText;
  }

  /**
   * Returns the FrameLayout as a plain View, as ViewBinding requires; the rootView field still
   * gives the concrete type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the inflater has no ViewGroup from
   * which to create layout params for the root.
   */
  @NonNull
  public static FragmentReturnOrderInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so layout params for the root can be
   * generated from parent, and attaches only when asked. With attachToParent true, parent must be
   * non-null because addView is called on it directly. Either way the result goes through bind, so
   * a missing child fails the same way as when binding an existing view.
   */
  @NonNull
  public static FragmentReturnOrderInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_return_order_inputs, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the inflated layout
    // itself; inflating with attachToRoot true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 22 child views in a fixed order and, if all are found, wraps them together with
   * the cast root. It can also be used on a view inflated elsewhere, provided that view is a
   * FrameLayout holding every one of these ids.
   */
  @NonNull
  public static FragmentReturnOrderInputsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels in
    // their own namespace, so the two do not clash. The code after the block is reached only
    // through a break.
    missingId: {
      id = R.id.etCity;
      // If a view is found under this id but is of another class, the cast throws
      // ClassCastException here instead of producing the missing-view error.
      MaterialAutoCompleteTextView city = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.etDepartmentAddress;
      MaterialAutoCompleteTextView departmentAddress =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (departmentAddress == null) {
        break missingId;
      }

      id = R.id.etHomeAddress;
      MaterialAutoCompleteTextView homeAddress = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeAddress == null) {
        break missingId;
      }

      id = R.id.etReturnComment;
      TextInputEditText returnComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (returnComment == null) {
        break missingId;
      }

      id = R.id.etReturnContactName;
      TextInputEditText returnContactName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (returnContactName == null) {
        break missingId;
      }

      id = R.id.etReturnDate;
      TextInputEditText returnDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (returnDate == null) {
        break missingId;
      }

      id = R.id.etReturnEmail;
      TextInputEditText returnEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (returnEmail == null) {
        break missingId;
      }

      id = R.id.etReturnInterval;
      TextInputEditText returnInterval = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (returnInterval == null) {
        break missingId;
      }

      id = R.id.etReturnPhone;
      TextInputEditText returnPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (returnPhone == null) {
        break missingId;
      }

      id = R.id.etReturnValue;
      TextInputEditText returnValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (returnValue == null) {
        break missingId;
      }

      id = R.id.progress;
      FullscreenProgressView progress = (FullscreenProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.tilDepartmentAddress;
      TextInputLayout departmentAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (departmentAddressLayout == null) {
        break missingId;
      }

      id = R.id.tilHomeAddress;
      TextInputLayout homeAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeAddressLayout == null) {
        break missingId;
      }

      id = R.id.tilReturnComment;
      TextInputLayout returnCommentLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnCommentLayout == null) {
        break missingId;
      }

      id = R.id.tilReturnContactName;
      TextInputLayout returnContactNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnContactNameLayout == null) {
        break missingId;
      }

      id = R.id.tilReturnDate;
      TextInputLayout returnDateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnDateLayout == null) {
        break missingId;
      }

      id = R.id.tilReturnEmail;
      TextInputLayout returnEmailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnEmailLayout == null) {
        break missingId;
      }

      id = R.id.tilReturnInterval;
      TextInputLayout returnIntervalLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnIntervalLayout == null) {
        break missingId;
      }

      id = R.id.tilReturnPhone;
      TextInputLayout returnPhoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnPhoneLayout == null) {
        break missingId;
      }

      id = R.id.tilReturnValue;
      TextInputLayout returnValueLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnValueLayout == null) {
        break missingId;
      }

      id = R.id.tvReturnAddressFull;
      TextView addressFullText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressFullText == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentReturnOrderInputsBinding((FrameLayout) rootView, city, departmentAddress,
          homeAddress, returnComment, returnContactName, returnDate, returnEmail, returnInterval,
          returnPhone, returnValue, progress, cityLayout, departmentAddressLayout, homeAddressLayout,
          returnCommentLayout, returnContactNameLayout, returnDateLayout, returnEmailLayout,
          returnIntervalLayout, returnPhoneLayout, returnValueLayout, addressFullText);
    }
    // getResourceName turns the int id back into its package:type/entry form; for example, a
    // missing etCity yields a message ending in id/etCity.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named in the message, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
