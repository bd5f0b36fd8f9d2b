/*
 * Binds the web-view layout: a ConstraintLayout root with a WebView, a DpdToolbar and a
 * FullScreenErrorView. Creating it through inflate always ends in bind. bind resolves the three
 * children by id in a fixed order and throws a NullPointerException carrying the resource name of
 * the first one absent.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;
import ru.lanlalix.ui.components.DpdToolbar;
import ru.lanlalix.ui.components.FullScreenErrorView;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.basicWebView; toolbar and errorView come from vWebViewToolbar and
   * webErrorView.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final DpdToolbar toolbar;

  @NonNull
  public final FullScreenErrorView errorView;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull DpdToolbar toolbar, @NonNull FullScreenErrorView errorView) {
    this.rootView = rootView;
    this.webView = webView;
    this.toolbar = toolbar;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent can supply layout params while root
    // remains the layout itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.basicWebView;
      // The view under this id must be a WebView or a subclass of it; anything else throws
      // ClassCastException before the remaining lookups run.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.vWebViewToolbar;
      DpdToolbar toolbar = (DpdToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webErrorView;
      FullScreenErrorView errorView = (FullScreenErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, webView, toolbar, errorView);
    }
    // Only the first missing id reaches the message; for example, a layout lacking webErrorView
    // reports a name ending in id/webErrorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
