/*
 * Ties the views of the tips SDK's payment-info layout to typed fields. inflate builds the layout
 * and hands its root to bind. bind looks up each required view by id, in a fixed order, and builds
 * the binding only when every one is found. Otherwise it throws, naming the first id that was not
 * found. getRoot gives back the ScrollView that the layout is rooted in.
 */
package ru.velrovio.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.velrovio.sdk.R;

/**
 * Binding of {@code fragment_payment_info.xml}, the tips SDK's payment-info page
 * (PaymentInfoFragment): the receiver, the presets and amount, the fee, comment and rating, the
 * terms' links, the error line and the pay buttons.
 */
public final class FragmentPaymentInfoBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the view it is given to ScrollView. A layout rooted in any other
   * view type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout presetsView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final CheckBox feeView;

  @NonNull
  public final TextView commentButton;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final LinearLayout ratingView;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final TextView offerView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Button cardPayButton;

  @NonNull
  public final Button googlePayButton;

  @NonNull
  public final Button sbpPayButton;

  /**
   * Private, so bind is the only way to get an instance. Since bind calls it only after all
   * sixteen lookups succeed, every field of a binding is non-null.
   */
  private FragmentPaymentInfoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView closeButton,
      @NonNull ImageView avatarView,
      @NonNull TextView nameView,
      @NonNull LinearLayout presetsView,
      @NonNull TextView amountView,
      @NonNull CheckBox feeView,
      @NonNull TextView commentButton,
      @NonNull EditText commentInput,
      @NonNull LinearLayout ratingView,
      @NonNull TextView agreementView,
      @NonNull TextView privacyView,
      @NonNull TextView offerView,
      @NonNull TextView errorView,
      @NonNull Button cardPayButton,
      @NonNull Button googlePayButton,
      @NonNull Button sbpPayButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.presetsView = presetsView;
    this.amountView = amountView;
    this.feeView = feeView;
    this.commentButton = commentButton;
    this.commentInput = commentInput;
    this.ratingView = ratingView;
    this.agreementView = agreementView;
    this.privacyView = privacyView;
    this.offerView = offerView;
    this.errorView = errorView;
    this.cardPayButton = cardPayButton;
    this.googlePayButton = googlePayButton;
    this.sbpPayButton = sbpPayButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns the layout's own root, not the
    // parent. Attaching is then done by hand. Inflating with the parent still lets the root's
    // layout params be read from it.
    View root = inflater.inflate(R.layout.fragment_payment_info, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInfoBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that failed.
    int id;
    // The first view not found breaks out with its id, which the exception below names.
    missingId: {
      id = R.id.close_button;
      // Each lookup casts its result to the field's type. The layout's view under that id must be
      // of this class, here an ImageView.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.presets_view;
      LinearLayout presetsView = ViewBindings.findChildViewById(rootView, id);
      if (presetsView == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.fee_view;
      // The fee option is a CheckBox, not a plain TextView, so its checked state can be read and
      // set through this field.
      CheckBox feeView = ViewBindings.findChildViewById(rootView, id);
      if (feeView == null) {
        break missingId;
      }

      id = R.id.comment_button;
      TextView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.comment_input;
      // The comment field is the only EditText in the binding, so it is the only view here that
      // takes typed input.
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.rating_view;
      LinearLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.agreement_view;
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.privacy_view;
      TextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.offer_view;
      TextView offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.card_pay_button;
      // The three pay buttons are looked up last. A layout missing any of them fails only after
      // all thirteen earlier lookups have passed.
      Button cardPayButton = ViewBindings.findChildViewById(rootView, id);
      if (cardPayButton == null) {
        break missingId;
      }

      id = R.id.google_pay_button;
      Button googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.sbp_pay_button;
      Button sbpPayButton = ViewBindings.findChildViewById(rootView, id);
      if (sbpPayButton == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. Arguments follow the constructor's
      // parameter order, which matches the field order.
      return new FragmentPaymentInfoBinding((ScrollView) rootView, closeButton, avatarView, nameView, presetsView, amountView, feeView, commentButton, commentInput, ratingView, agreementView, privacyView, offerView, errorView, cardPayButton, googlePayButton, sbpPayButton);
    }
    // getResourceName turns the numeric id into its full name, for example a missing close button
    // gives "ru.velrovio.sdk:id/close_button". This assumes the id exists in the resources, which
    // holds for the generated R ids used above.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A layout without a required view fails here at once, instead of
    // later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
