/*
 * Binds a language-choice bottom sheet with a NestedScrollView root. bind requires an accept
 * button, two MaterialRadioButtons, a content LinearLayout, a RadioGroup, a hint and a top
 * indicator card, but the binding keeps only the root. The inflate overloads inflate the layout
 * and hand the new root to bind.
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

public final class DialogBottomLangBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  public DialogBottomLangBinding(@NonNull NestedScrollView rootView) {
    this.rootScrollView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootScrollView;
  }


  @NonNull
  public static DialogBottomLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the manual attach below keeps the new root as the
    // value passed to bind.
    View root = inflater.inflate(R.layout.dialog_bottom_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomLangBinding bind(@NonNull View rootView) {
    int id;
    // There are seven lookups in a fixed order. For example, if btnKZ and tvHint are both missing,
    // id still holds R.id.btnKZ at the break, so the message names btnKZ only.
    missingId: {
      id = R.id.btnAcceptLang;
      AppCompatButton btnAcceptLang = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptLang == null) {
        break missingId;
      }

      id = R.id.btnKZ;
      // Both radio buttons must be MaterialRadioButton instances; a plain RadioButton under this
      // id makes the cast throw ClassCastException.
      MaterialRadioButton btnKZ = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (btnKZ == null) {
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

      // The root cast runs after five lookups, so a root that is not a NestedScrollView fails
      // before tvHint and vTopIndicator are checked.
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
      return new DialogBottomLangBinding(rootScrollView);
    }
    // The message names the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
