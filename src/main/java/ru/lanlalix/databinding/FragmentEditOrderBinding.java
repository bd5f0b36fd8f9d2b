/*
 * Gives typed access to the order-editing layout: address input and title, entrance, floor and
 * security-code fields, containers for extra data, categories, info and errors, two progress
 * indicators and a toolbar. inflate builds R.layout.fragment_edit_order and passes its root to
 * bind. bind checks the sixteen required ids in a fixed order and throws at the first absent one;
 * otherwise it builds the binding from the views it found. All fields are final and are set once
 * in the constructor.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.core.ui.customView.FullscreenProgressView;
import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;

public final class FragmentEditOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changeAddressMessage;

  @NonNull
  public final TextInputEditText etEntrance;

  @NonNull
  public final TextInputEditText etFloor;

  @NonNull
  public final TextInputEditText etSecurityCode;

  @NonNull
  public final LinearLayout extraDataContainer;

  /**
   * A separate view from progressBar; bind requires both to be present in the layout.
   */
  @NonNull
  public final FullscreenProgressView fullscreenProgressView;

  /**
   * Typed as a plain EditText, so any EditText subclass placed under this id passes the cast in
   * bind.
   */
  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final TextView tvTitleAddress;

  @NonNull
  public final DpdToolbar vToolbar;

  /**
   * A TextView distinct from inputAddress; both are required, and each is looked up under its own
   * id.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Fifteen views plus the root; the order of parameters here must match the argument order in
   * bind, since several neighbouring parameters share a type and a swap would not fail to compile.
   */
  public FragmentEditOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changeAddressMessage, @NonNull TextInputEditText etEntrance,
      @NonNull TextInputEditText etFloor, @NonNull TextInputEditText etSecurityCode,
      @NonNull LinearLayout extraDataContainer,
      @NonNull FullscreenProgressView fullscreenProgressView, @NonNull EditText inputAddress,
      @NonNull TextView tvTitleAddress, @NonNull DpdToolbar vToolbar,
      @NonNull TextView address, @NonNull LinearLayout categories,
      @NonNull LinearLayout errorContainer, @NonNull LinearLayout infoContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.changeAddressMessage = changeAddressMessage;
    this.etEntrance = etEntrance;
    this.etFloor = etFloor;
    this.etSecurityCode = etSecurityCode;
    this.extraDataContainer = extraDataContainer;
    this.fullscreenProgressView = fullscreenProgressView;
    this.inputAddress = inputAddress;
    this.tvTitleAddress = tvTitleAddress;
    this.vToolbar = vToolbar;
    this.address = address;
    this.categories = categories;
    this.errorContainer = errorContainer;
    this.infoContainer = infoContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of parent, which bind needs; parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break leaves this labelled block with id set to the lookup that just failed; the throw
    // after the block relies on that.
    missingId: {
      id = R.id.change_address_message;
      // Ids here mix snake_case and camelCase, and each lookup must use the exact id declared in
      // the layout, or it returns null and bind throws.
      LinearLayout changeAddressMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.change_address_message);
      if (changeAddressMessage == null) {
        break missingId;
      }

      id = R.id.delivery_status_image;
      ImageView deliveryStatusImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.delivery_status_image);
      if (deliveryStatusImage == null) {
        break missingId;
      }

      id = R.id.delivery_status_text;
      TextView deliveryStatusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.delivery_status_text);
      if (deliveryStatusText == null) {
        break missingId;
      }

      id = R.id.etEntrance;
      TextInputEditText etEntrance = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etEntrance);
      if (etEntrance == null) {
        break missingId;
      }

      id = R.id.etFloor;
      TextInputEditText etFloor = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etFloor);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.etSecurityCode;
      TextInputEditText etSecurityCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etSecurityCode);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.extraDataContainer;
      LinearLayout extraDataContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.extraDataContainer);
      if (extraDataContainer == null) {
        break missingId;
      }

      id = R.id.fullscreenProgressView;
      FullscreenProgressView fullscreenProgressView = (FullscreenProgressView) ViewBindings.findChildViewById(rootView, R.id.fullscreenProgressView);
      if (fullscreenProgressView == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      // A view of a non-EditText type under this id throws ClassCastException here rather than the
      // missing-view exception.
      EditText inputAddress = (EditText) ViewBindings.findChildViewById(rootView, R.id.inputAddress);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.tvTitleAddress;
      TextView tvTitleAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleAddress);
      if (tvTitleAddress == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      DpdToolbar vToolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, R.id.vToolbar);
      if (vToolbar == null) {
        break missingId;
      }

      // The order's address, its change choices, the error mode's message, the content and the
      // progress (EditOrderFragment).
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.categories;
      LinearLayout categories = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.categories);
      if (categories == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.errorContainer);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.infoContainer);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Last lookup in the order, so it is reported only when all fifteen earlier ids were found.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A wrong root type therefore
      // surfaces only once every child is present.
      return new FragmentEditOrderBinding((ConstraintLayout) rootView, changeAddressMessage,
          etEntrance, etFloor, etSecurityCode, extraDataContainer, fullscreenProgressView,
          inputAddress, tvTitleAddress, vToolbar,
          address, categories, errorContainer, infoContainer, progressBar);
    }
    // Example: if errorContainer is absent, the twelve earlier lookups pass and the next one
    // breaks with id equal to R.id.errorContainer, so the message ends with a name of the form
    // package:id/errorContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
