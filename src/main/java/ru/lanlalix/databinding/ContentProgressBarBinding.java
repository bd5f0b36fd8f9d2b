/*
 * Binds a progress-bar layout that is inflated straight into a given parent rather than built as a
 * standalone view, so the parent itself becomes the binding root. bind finds the progress bar by
 * id under whatever root it gets and throws, naming the id, when it is absent.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ContentProgressBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ContentProgressBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static ContentProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated content goes into it; null fails here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null parent and no attach flag, inflate adds the content to parent, so bind
    // searches parent rather than a separate new view.
    inflater.inflate(R.layout.content_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not cast, so any View type is accepted as long as it contains vProgressBar.
      return new ContentProgressBarBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
