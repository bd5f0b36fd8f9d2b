/*
 * Binds a bottom-sheet layout with a NestedScrollView root that must contain an accept button, a
 * MaterialRadioButton with id btnRU, a content LinearLayout, a RadioGroup, a hint text and a top
 * indicator card. bind requires all six ids, but the object keeps only the scroll-view root,
 * exposed both as rootScrollView and through getRoot. The inflate overloads inflate the layout and
 * pass the new root to bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class DialogBottomCountryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  public DialogBottomCountryBinding(@NonNull NestedScrollView rootView) {
    this.rootScrollView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootScrollView;
  }


  @NonNull
  public static DialogBottomCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below if requested.
    View root = inflater.inflate(R.layout.dialog_bottom_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCountryBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in order, and the break leaves id at the first missing one, which the
    // exception then names.
    missingId: {
      id = R.id.btnAcceptLang;
      AppCompatButton btnAcceptLang = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptLang == null) {
        break missingId;
      }

      id = R.id.btnRU;
      MaterialRadioButton btnRU = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRU == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      LinearLayout dialogContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.langRadioGroup;
      RadioGroup langRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (langRadioGroup == null) {
        break missingId;
      }

      // The root cast sits mid-sequence, so a root that is not a NestedScrollView throws
      // ClassCastException once the first four lookups pass, before tvHint and vTopIndicator are
      // checked.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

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

      // This is reached only when every lookup has succeeded.
      return new DialogBottomCountryBinding(rootScrollView);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
