/*
 * Inflates or binds the dialog_bottom_payment layout and wraps it in an object that holds the root
 * NestedScrollView and two plain View children, the bottom payment divider and the promo
 * background. Both inflate overloads end in bind, so every instance built that way has been
 * through the same id check; calling the constructor directly skips that check. bind looks up a
 * fixed sequence of ids under the root and casts each match to its widget type. It then either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 * getRoot hands back the same object stored in rootView.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * Instances only hold views: all three fields are final and set once in the constructor, and
 * nothing here changes them afterwards.
 */
public final class DialogBottomPaymentBinding implements ViewBinding {
  /**
   * bind fills this with the very view it was given, cast to NestedScrollView, so this field and
   * getRoot refer to one object.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found under the id vBottomPaymentDivider with no widget cast, so any view type placed under
   * that id is accepted.
   */
  @NonNull
  public final View vBottomPaymentDivider;

  @NonNull
  public final View vPromoBackGround;

  public DialogBottomPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull View vBottomPaymentDivider, @NonNull View vPromoBackGround) {
    this.rootView = rootView;
    this.vBottomPaymentDivider = vBottomPaymentDivider;
    this.vPromoBackGround = vPromoBackGround;
  }

  /**
   * Returns the NestedScrollView itself, typed as View as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and nothing is
   * attached to anything.
   */
  @NonNull
  public static DialogBottomPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below is made
   * on it.
   */
  @NonNull
  public static DialogBottomPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout's own root rather
    // than parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand just below.
    View root = inflater.inflate(R.layout.dialog_bottom_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and stops at the first one for which findChildViewById yields
   * null. Only that id is named in the exception, even if later ones are also absent. The root
   * must be a NestedScrollView or the cast throws ClassCastException.
   */
  @NonNull
  public static DialogBottomPaymentBinding bind(@NonNull View rootView) {
    // Written before every lookup, so that after a break it holds exactly the id whose view was
    // not found.
    int id;
    // Labeled block: any break leaves it and falls through to the throw after it; only the return
    // at its end gets out without an error.
    missingId: {
      id = R.id.btnOrderPaymentAction;
      // Each result is cast to the widget type expected for that id; a view of another type under
      // the id throws ClassCastException here instead of the missing-id error.
      Button btnOrderPaymentAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPaymentAction == null) {
        break missingId;
      }

      id = R.id.btnSbpPromo;
      Button btnSbpPromo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSbpPromo == null) {
        break missingId;
      }

      id = R.id.btnTryPaymentLater;
      // AppCompatButton is narrower than the Button casts above, so a plain Button under
      // btnTryPaymentLater fails this cast.
      AppCompatButton btnTryPaymentLater = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTryPaymentLater == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      LinearLayout cardPaymentMethod = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.currentPaymentMethodIcon;
      AppCompatImageView currentPaymentMethodIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (currentPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.currentPaymentMethodText;
      TextView currentPaymentMethodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.etEmailForPayment;
      TextInputEditText etEmailForPayment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmailForPayment == null) {
        break missingId;
      }

      id = R.id.ivCardPayment;
      AppCompatImageView ivCardPayment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCardPayment == null) {
        break missingId;
      }

      id = R.id.ivFailedPaymentImage;
      ImageView ivFailedPaymentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailedPaymentImage == null) {
        break missingId;
      }

      id = R.id.ivFailedPaymentTitle;
      TextView ivFailedPaymentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailedPaymentTitle == null) {
        break missingId;
      }

      id = R.id.ivPendingPaymentProgress;
      ProgressBar ivPendingPaymentProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (ivPendingPaymentProgress == null) {
        break missingId;
      }

      id = R.id.ivPromoImage;
      ImageView ivPromoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.ivSbpPayment;
      AppCompatImageView ivSbpPayment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSbpPayment == null) {
        break missingId;
      }

      id = R.id.ivSuccessPaymentImage;
      ImageView ivSuccessPaymentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessPaymentImage == null) {
        break missingId;
      }

      id = R.id.paymentDataLoader;
      ProgressBar paymentDataLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (paymentDataLoader == null) {
        break missingId;
      }

      // The root is cast only after the first 15 ids have been found. A LinearLayout root that
      // lacks ivCardPayment therefore yields the missing-id NullPointerException, while one
      // holding all 15 yields ClassCastException here, before paymentError is looked up.
      NestedScrollView rootView1 = (NestedScrollView) rootView;

      id = R.id.paymentError;
      ConstraintLayout paymentError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentError == null) {
        break missingId;
      }

      id = R.id.paymentInputs;
      ConstraintLayout paymentInputs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentInputs == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      LinearLayout paymentMethod = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodsContainer;
      LinearLayout paymentMethodsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsContainer == null) {
        break missingId;
      }

      id = R.id.paymentPending;
      ConstraintLayout paymentPending = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentPending == null) {
        break missingId;
      }

      id = R.id.paymentSuccess;
      ConstraintLayout paymentSuccess = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccess == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      FrameLayout promoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.sbpPaymentMethod;
      LinearLayout sbpPaymentMethod = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sbpPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tilEmailForPayment;
      TextInputLayout tilEmailForPayment = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmailForPayment == null) {
        break missingId;
      }

      id = R.id.tvCardText;
      TextView tvCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardText == null) {
        break missingId;
      }

      id = R.id.tvPaymentDescText;
      TextView tvPaymentDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDescText == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodText;
      TextView tvPaymentMethodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.tvPaymentTotalAmount;
      TextView tvPaymentTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentTotalText;
      TextView tvPaymentTotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTotalText == null) {
        break missingId;
      }

      id = R.id.tvPendingPaymentDesc;
      TextView tvPendingPaymentDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tvPendingPaymentTitle;
      TextView tvPendingPaymentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoText;
      TextView tvPromoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoText == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      TextView tvPromoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      id = R.id.tvSbpText;
      TextView tvSbpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSbpText == null) {
        break missingId;
      }

      id = R.id.tvSuccessPaymentThankYou;
      TextView tvSuccessPaymentThankYou = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessPaymentThankYou == null) {
        break missingId;
      }

      id = R.id.tvSuccessPaymentTitle;
      TextView tvSuccessPaymentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessPaymentTitle == null) {
        break missingId;
      }

      id = R.id.vBottomPaymentDivider;
      // No cast is applied; this is one of the two lookups whose result ends up in a field of the
      // binding.
      View vBottomPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBottomPaymentDivider == null) {
        break missingId;
      }

      id = R.id.vBottomPaymentSummaryContainer;
      LinearLayout vBottomPaymentSummaryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vBottomPaymentSummaryContainer == null) {
        break missingId;
      }

      id = R.id.vPromoBackGround;
      // Like the divider, this is taken as a bare View and is the other looked-up child that the
      // binding stores.
      View vPromoBackGround = ViewBindings.findChildViewById(rootView, id);
      if (vPromoBackGround == null) {
        break missingId;
      }

      id = R.id.vSwitchCard;
      AppCompatImageView vSwitchCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vSwitchCard == null) {
        break missingId;
      }

      id = R.id.vSwitchSbp;
      AppCompatImageView vSwitchSbp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vSwitchSbp == null) {
        break missingId;
      }

      id = R.id.vTopIndicator;
      CardView vTopIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vTopIndicator == null) {
        break missingId;
      }

      id = R.id.waitingCardPaymentDescription;
      TextView waitingCardPaymentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waitingCardPaymentDescription == null) {
        break missingId;
      }

      // Reached only when every id in the block resolved; the cast root, the divider and the promo
      // background are passed in constructor order.
      return new DialogBottomPaymentBinding(rootView1, vBottomPaymentDivider,
          vPromoBackGround);
    }
    // Turns the last id tried into its full resource name for the message;
    // Resources.getResourceName throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only btnSbpPromo is absent, the first lookup succeeds, the second breaks,
    // and the message ends with the resource name of btnSbpPromo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
