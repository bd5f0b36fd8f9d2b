/*
 * Binds a bottom-sheet form layout with a NestedScrollView root and exposes an anchor view, a
 * submit button, a review text field, a phone input, a clear icon and a CountrySelectionView under
 * renamed fields. bind resolves ten ids in a fixed order, casts the root partway through, and
 * constructs the binding only when all ten exist. The content container, input layout, hint and
 * top indicator must be present but are not kept. The inflate overloads feed the new root to bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.CountrySelectionView;

public final class DialogBottomDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Taken from id anchor. It is looked up as a plain View with no cast, so any view type satisfies
   * it.
   */
  @NonNull
  public final View anchorView;

  /**
   * Taken from id btnSubmitReview.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Taken from id etReviewDetails. The surrounding TextInputLayout, tilReviewDetails, is checked
   * separately in bind and not held here.
   */
  @NonNull
  public final TextInputEditText reviewDetailsInput;

  /**
   * Taken from id inputPhone.
   */
  @NonNull
  public final AppCompatEditText phoneInput;

  /**
   * Taken from id ivClear.
   */
  @NonNull
  public final AppCompatImageView clearButton;

  /**
   * Taken from id ivCountryCode. Despite the prefix, that view must be a CountrySelectionView or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CountrySelectionView countrySelectionView;

  /**
   * Parameters carry the layout id names and are assigned to differently named fields. Their order
   * must match bind's call, because several share a type or supertype.
   */
  public DialogBottomDeleteAccountBinding(@NonNull NestedScrollView rootView,
                                           @NonNull View anchor, @NonNull Button btnSubmitReview,
                                           @NonNull TextInputEditText etReviewDetails,
                                           @NonNull AppCompatEditText inputPhone,
                                           @NonNull AppCompatImageView ivClear,
                                           @NonNull CountrySelectionView ivCountryCode) {
    this.rootScrollView = rootView;
    this.anchorView = anchor;
    this.submitButton = btnSubmitReview;
    this.reviewDetailsInput = etReviewDetails;
    this.phoneInput = inputPhone;
    this.clearButton = ivClear;
    this.countrySelectionView = ivCountryCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootScrollView;
  }


  @NonNull
  public static DialogBottomDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned root is the new view, attached below
    // when requested.
    View root = inflater.inflate(R.layout.dialog_bottom_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in order, and the exception names only the first missing id.
    missingId: {
      id = R.id.anchor;
      // There is no cast here, so only presence is checked for the anchor.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.btnSubmitReview;
      Button btnSubmitReview = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReview == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      LinearLayout dialogContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.etReviewDetails;
      TextInputEditText etReviewDetails = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etReviewDetails == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      AppCompatEditText inputPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivCountryCode;
      // The cast fails with ClassCastException if the view with this id is not a
      // CountrySelectionView.
      CountrySelectionView ivCountryCode = (CountrySelectionView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountryCode == null) {
        break missingId;
      }

      // The root cast happens after seven lookups, so a wrong root type surfaces only once those
      // views are all found.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = R.id.tilReviewDetails;
      TextInputLayout tilReviewDetails = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilReviewDetails == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vTopIndicator;
      CardView vTopIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vTopIndicator == null) {
        break missingId;
      }

      return new DialogBottomDeleteAccountBinding(rootScrollView, anchor, btnSubmitReview,
          etReviewDetails, inputPhone, ivClear, ivCountryCode);
    }
    // Reports the first missing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
