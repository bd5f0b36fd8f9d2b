/*
 * Gives typed access to the search toolbar: a ConstraintLayout root with navigation and toolbar
 * icons, a search field with search and clear icons, title and action texts, and a
 * noConnectionAlert text. inflate always inflates without attaching, adds the root to parent only
 * when asked, then hands the root to bind. bind looks up thirteen child ids in a fixed order,
 * stops at the first absent one and throws with its resource name; the twelve found views it keeps
 * go to the constructor. The title block must exist but is not stored.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

/**
 * Every view field is non-null when built through bind, because bind throws instead of
 * constructing the binding whenever any lookup fails.
 */
public final class ViewSearchToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView firstToolbarIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView secondToolbarIcon;

  @NonNull
  public final ImageView toolbarNavIcon;

  @NonNull
  public final LinearLayout rightBlock;

  @NonNull
  public final FrameLayout searchBlock;

  @NonNull
  public final TextView leftAction;

  @NonNull
  public final TextView rightAction;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView noConnectionAlert;

  /**
   * Takes views in the same order bind finds them and does no checks of its own, so calling it
   * directly skips bind's guarantees.
   */
  public ViewSearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEditText, @NonNull ImageView clearIcon,
      @NonNull ImageView firstToolbarIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView secondToolbarIcon, @NonNull ImageView toolbarNavIcon,
      @NonNull LinearLayout rightBlock, @NonNull FrameLayout searchBlock,
      @NonNull TextView leftAction, @NonNull TextView rightAction, @NonNull TextView title,
      @NonNull TextView noConnectionAlert) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.clearIcon = clearIcon;
    this.firstToolbarIcon = firstToolbarIcon;
    this.searchIcon = searchIcon;
    this.secondToolbarIcon = secondToolbarIcon;
    this.toolbarNavIcon = toolbarNavIcon;
    this.rightBlock = rightBlock;
    this.searchBlock = searchBlock;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.title = title;
    this.noConnectionAlert = noConnectionAlert;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned view is the layout's own root
    // rather than parent, which bind needs because it casts that root to ConstraintLayout; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_search_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup so a break leaves it naming the view not found; if
      // every view up to ivSearch exists but ivSecondToolbarIcon does not, the error names
      // ivSecondToolbarIcon and the remaining ids are never searched.
      id = R.id.etSearch;
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ivFirstToolbarIcon;
      ImageView firstToolbarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstToolbarIcon == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondToolbarIcon;
      ImageView secondToolbarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondToolbarIcon == null) {
        break missingId;
      }

      id = R.id.ivToolbarNavIcon;
      ImageView toolbarNavIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarNavIcon == null) {
        break missingId;
      }

      id = R.id.rightBlock;
      LinearLayout rightBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.searchBlock;
      FrameLayout searchBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBlock == null) {
        break missingId;
      }

      // The title block must be present for binding to succeed even though it is not passed to the
      // constructor.
      id = R.id.titleBlock;
      FrameLayout titleBlock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.tvLeftAction;
      TextView leftAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.tvRightAction;
      TextView rightAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vNoConnectionAlert;
      TextView noConnectionAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noConnectionAlert == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout; it
      // runs only after all thirteen lookups succeed.
      return new ViewSearchToolbarBinding((ConstraintLayout) rootView, searchEditText, clearIcon,
          firstToolbarIcon, searchIcon, secondToolbarIcon, toolbarNavIcon, rightBlock, searchBlock,
          leftAction, rightAction, title, noConnectionAlert);
    }
    // Reached only through a break, never after the return above; the resource name makes the
    // message read as package:type/entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
