/*
 * Binds a back-button layout whose single required child is a CardView. inflate adds the layout's
 * views into a required parent and binds on that parent, so the parent is the root. bind throws a
 * NullPointerException naming the id when the button is missing.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.lanlalix.recipient.R;

public final class ViewMapRoundedBackButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView backButton;

  public ViewMapRoundedBackButtonBinding(@NonNull View rootView,
      @NonNull CardView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapRoundedBackButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break leaves id as R.id.ivBackFromMap, the only id the error message
    // can name.
    missingId: {
      id = R.id.ivBackFromMap;
      CardView backButton = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new ViewMapRoundedBackButtonBinding(rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMapRoundedBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null here, the views are attached to it on inflation, and bind then
    // searches parent's children for the button.
    inflater.inflate(R.layout.view_map_rounded_back_button, parent);
    return ViewMapRoundedBackButtonBinding.bind(parent);
  }
}
