/*
 * Checks that a payment summary layout holds its amount and label text views, then wraps only the
 * root. inflate adds the layout's views into a required parent and binds on that parent. The two
 * text views are not kept as fields, so callers find them through getRoot.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.lanlalix.recipient.R;

public final class ViewPaymentSummaryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPaymentSummaryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run amount first, then label; if the amount view is missing, the label is never
      // searched and the error names tvSummaryPriceAmount.
      id = R.id.tvSummaryPriceAmount;
      TextView tvSummaryPriceAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPriceAmount == null) {
        break missingId;
      }

      id = R.id.tvSummaryPriceText;
      TextView tvSummaryPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPriceText == null) {
        break missingId;
      }

      return new ViewPaymentSummaryBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, because the binding's root is parent
    // itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_payment_summary, parent);
    return ViewPaymentSummaryBinding.bind(parent);
  }
}
