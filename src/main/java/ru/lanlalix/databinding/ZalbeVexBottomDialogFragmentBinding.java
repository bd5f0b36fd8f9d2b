/*
 * Binds a bottom-dialog layout inflated from call_reasons_bottom_dialog_fragment, with a
 * LinearLayout root and six reason text views exposed as fields. bind looks up the six text views
 * and a top indicator card in order, throws naming the first missing id, and only then constructs
 * the binding. The inflate overloads inflate the layout and pass the new root to bind.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.recipient.R;

public final class ZalbeVexBottomDialogFragmentBinding implements ViewBinding {
  /**
   * Each reason field is filled from an id with a tvReason prefix, for example reasonAddress from
   * tvReasonAddress.
   */
  @NonNull
  public final TextView reasonAddress;

  @NonNull
  public final TextView reasonCall;

  @NonNull
  public final TextView reasonCancel;

  @NonNull
  public final TextView reasonDate;

  @NonNull
  public final TextView reasonFind;

  @NonNull
  public final TextView reasonHelp;

  /**
   * All six reason parameters are TextViews, so the order must follow bind's call or the fields
   * would swap silently.
   */
  public ZalbeVexBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
                                                 @NonNull TextView reasonAddress, @NonNull TextView reasonCall,
                                                 @NonNull TextView reasonCancel, @NonNull TextView reasonDate,
                                                 @NonNull TextView reasonFind, @NonNull TextView reasonHelp) {
    this.rootLayout = rootView;
    this.reasonAddress = reasonAddress;
    this.reasonCall = reasonCall;
    this.reasonCancel = reasonCancel;
    this.reasonDate = reasonDate;
    this.reasonFind = reasonFind;
    this.reasonHelp = reasonHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Root returned by getRoot. It is declared after the constructor but, being final, it must be
   * assigned there.
   */
  @NonNull
  public final LinearLayout rootLayout;


  @NonNull
  public static ZalbeVexBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalbeVexBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name. The parent, when given, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.call_reasons_bottom_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalbeVexBottomDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it at the first missing view for the
    // message below.
    missingId: {
      id = R.id.tvReasonAddress;
      TextView reasonAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonAddress == null) {
        break missingId;
      }

      id = R.id.tvReasonCall;
      TextView reasonCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonCall == null) {
        break missingId;
      }

      id = R.id.tvReasonCancel;
      TextView reasonCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonCancel == null) {
        break missingId;
      }

      id = R.id.tvReasonDate;
      TextView reasonDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonDate == null) {
        break missingId;
      }

      id = R.id.tvReasonFind;
      TextView reasonFind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonFind == null) {
        break missingId;
      }

      id = R.id.tvReasonHelp;
      TextView reasonHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonHelp == null) {
        break missingId;
      }

      // The top indicator card must exist for bind to succeed even though it is not stored.
      id = R.id.vTopIndicator;
      CardView vTopIndicator = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (vTopIndicator == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all seven lookups, so a missing id is reported before
      // a wrong root type.
      return new ZalbeVexBottomDialogFragmentBinding((LinearLayout) rootView, reasonAddress,
          reasonCall, reasonCancel, reasonDate, reasonFind, reasonHelp);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
