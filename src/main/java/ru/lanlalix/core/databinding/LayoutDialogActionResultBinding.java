/*
 * Wraps an inflated dialog-result layout whose root is a ConstraintLayout and gives typed access
 * to a progress bar, an image and three text views. Callers either use an inflate overload, which
 * ends in bind, or pass an existing view straight to bind. bind checks that seven child ids
 * resolve and only then builds the instance, so a binding object always holds non-null views.
 */
package ru.lanlalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class LayoutDialogActionResultBinding implements ViewBinding {
  @NonNull
  public final TextView additionalText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView successThankYou;

  /**
   * Takes views that are already resolved. bind is the normal caller and passes them in the order
   * it found them, so swapping two TextView arguments here would silently swap the fields.
   */
  public LayoutDialogActionResultBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView additionalText, @NonNull ImageView image,
                                          @NonNull ProgressBar progress, @NonNull TextView secondTitle,
                                          @NonNull TextView successThankYou) {
    this.rootLayout = rootView;
    this.additionalText = additionalText;
    this.image = image;
    this.progress = progress;
    this.secondTitle = secondTitle;
    this.successThankYou = successThankYou;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootLayout;


  @NonNull
  public static LayoutDialogActionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogActionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_dialog_action_result, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogActionResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so when a view is missing, the break leaves id holding
    // that view's id and the code after the block can name it.
    missingId: {
      id = R.id.additionalText;
      TextView additionalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      // The barrier and redAdditionalText lookups must also succeed even though neither ends up in
      // a field, so a layout lacking either still fails to bind.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.redAdditionalText;
      TextView redAdditionalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redAdditionalText == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.successThankYou;
      TextView successThankYou = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (successThankYou == null) {
        break missingId;
      }

      return new LayoutDialogActionResultBinding((ConstraintLayout) rootView, additionalText,
          image, progress, secondTitle, successThankYou);
    }
    // Turns the numeric id into its resource name and puts it in the exception message. For
    // example, a missing progress view yields a message naming R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
