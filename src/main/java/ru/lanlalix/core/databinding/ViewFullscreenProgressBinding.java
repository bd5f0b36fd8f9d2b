/*
 * Holds the root FrameLayout of a full-screen progress layout and exposes no child views, so bind
 * does no id lookups and only checks and casts the root.
 */
package ru.lanlalix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ViewFullscreenProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public ViewFullscreenProgressBinding(@NonNull FrameLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }


  @NonNull
  public static ViewFullscreenProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullscreenProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when requested. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_fullscreen_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullscreenProgressBinding bind(@NonNull View rootView) {
    // A null root fails fast with the message rootView before the cast; a root that is not a
    // FrameLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFullscreenProgressBinding((FrameLayout) rootView);
  }
}
