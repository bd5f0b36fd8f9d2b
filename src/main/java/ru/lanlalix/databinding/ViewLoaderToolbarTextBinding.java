/*
 * Holds typed references to a loader layout's text view and progress bar, found by id under a root
 * view. inflate adds that layout's views into a caller-supplied parent and then runs bind on the
 * parent itself, so the parent becomes the binding's root. bind looks up each required view in
 * turn and throws on the first one absent, naming its resource.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.lanlalix.recipient.R;

public final class ViewLoaderToolbarTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textWithProgress;

  @NonNull
  public final ProgressBar textProgressBar;

  public ViewLoaderToolbarTextBinding(@NonNull View rootView,
      @NonNull TextView textWithProgress, @NonNull ProgressBar textProgressBar) {
    this.rootView = rootView;
    this.textWithProgress = textWithProgress;
    this.textProgressBar = textProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderToolbarTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the message below names the first missing view; if the text view is found but the
    // progress bar is not, id is R.id.vTextProgressBar.
    missingId: {
      id = R.id.tvTextWithProgress;
      TextView textWithProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWithProgress == null) {
        break missingId;
      }

      id = R.id.vTextProgressBar;
      ProgressBar textProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (textProgressBar == null) {
        break missingId;
      }

      return new ViewLoaderToolbarTextBinding(rootView, textWithProgress, textProgressBar);
    }
    // getResourceName gives the id's full name in package:type/entry form, which reads better in
    // the error than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLoaderToolbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent,
    // which is why bind runs on parent rather than on a separate layout root.
    inflater.inflate(R.layout.view_loader_toolbar_text, parent);
    return ViewLoaderToolbarTextBinding.bind(parent);
  }
}
