/*
 * Binds a customer-support dialog layout with a ConstraintLayout root and exposes a contacts
 * RecyclerView, a loader progress bar and two text views under field names that differ from their
 * layout ids. bind resolves six ids in a fixed order and builds the instance only if all are
 * present. The barrier and top-indicator card are required but not stored. The inflate overloads
 * inflate the layout and hand the new root to bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class CustomerSupportDialogBinding implements ViewBinding {
  /**
   * Filled from the view with id recyclerViewContacts. The other fields map likewise:
   * contactDataLoader from supportContactDataLoader, appsNotFoundText from tvAppsNotFound, and
   * createOrderAction from tvCreateOrderAction.
   */
  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final ProgressBar contactDataLoader;

  @NonNull
  public final TextView appsNotFoundText;

  @NonNull
  public final TextView createOrderAction;

  /**
   * The parameter order must match bind's call. The RecyclerView and ProgressBar have distinct
   * types, but the two TextView arguments can be swapped without any error.
   */
  public CustomerSupportDialogBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView contactsRecyclerView,
                                       @NonNull ProgressBar contactDataLoader,
                                       @NonNull TextView appsNotFoundText,
                                       @NonNull TextView createOrderAction) {
    this.rootLayout = rootView;
    this.contactsRecyclerView = contactsRecyclerView;
    this.contactDataLoader = contactDataLoader;
    this.appsNotFoundText = appsNotFoundText;
    this.createOrderAction = createOrderAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Root returned by getRoot. It is declared after the constructor but, being final, it must still
   * be assigned there.
   */
  @NonNull
  public final ConstraintLayout rootLayout;


  @NonNull
  public static CustomerSupportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSupportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the new root is attached below if
    // requested and is what bind receives.
    View root = inflater.inflate(R.layout.customer_support_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSupportDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last attempted lookup. For example, if tvAppsNotFound is absent, id
    // equals R.id.tvAppsNotFound at the break and the message names it, while the views already
    // found are discarded.
    missingId: {
      id = R.id.recyclerViewContacts;
      RecyclerView recyclerViewContacts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContacts == null) {
        break missingId;
      }

      id = R.id.supportContactDataLoader;
      ProgressBar supportContactDataLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (supportContactDataLoader == null) {
        break missingId;
      }

      // textBarrier must be present for bind to succeed even though it is not stored.
      id = R.id.textBarrier;
      Barrier textBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.tvAppsNotFound;
      TextView tvAppsNotFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppsNotFound == null) {
        break missingId;
      }

      id = R.id.tvCreateOrderAction;
      TextView tvCreateOrderAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrderAction == null) {
        break missingId;
      }

      id = R.id.vTopIndicator;
      CardView vTopIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vTopIndicator == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed, so a missing id is
      // reported before a wrong root type.
      return new CustomerSupportDialogBinding((ConstraintLayout) rootView, recyclerViewContacts,
          supportContactDataLoader, tvAppsNotFound, tvCreateOrderAction);
    }
    // Builds the message from the resource name of the id that failed, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
