/*
 * Sets up the bottom sheet each time the dialog is shown: reads the behavior from sheetHolder,
 * fully expands it, turns off the collapsed stop and registers a callback for the specific dialog.
 * Both kinds follow the same steps and differ only in the dialog cast and the callback class.
 */
package app.payment;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import deleteaccount.DeleteAccountSheetCallback;

import ru.lanlalix.features.payment.PaymentBottomDialog;
import ru.lanlalix.features.profile.profile.delete.DeleteAccountBottomDialog;

import app.parcel2.v_2;

/**
 * On show, expands the bottom sheet and attaches the sheet callback of the dialog;
 * {@code kind} 0 is the payment dialog, any other value the delete account dialog.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    /**
     * Must be a PaymentBottomDialog when kind is 0 and a DeleteAccountBottomDialog otherwise, or
     * onShow throws ClassCastException.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog;

    public final com.google.android.material.bottomsheet.BottomSheetDialog sheetHolder;

    public final int kind;

    public BottomSheetShowListener(final com.google.android.material.bottomsheet.BottomSheetDialog sheetHolder, final com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog, int kind) {
    	this.kind = kind;
        this.sheetHolder = sheetHolder;
        this.dialog = dialog;
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
    	switch (kind) {
    	case 0: {
            PaymentBottomDialog paymentBottomDialog = (PaymentBottomDialog) dialog;
            // getBehavior() creates the behavior on first use.
            BottomSheetBehavior behavior = sheetHolder.getBehavior();
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, and skipCollapsed then makes a
            // downward drag hide the sheet instead of stopping at the collapsed height.
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
            behavior.addBottomSheetCallback(new nd.c_2(paymentBottomDialog, 1));
    		break;
    	}
    	// This runs the same sequence as kind 0, applied to the delete account dialog.
    	default: {
            DeleteAccountBottomDialog deleteAccountBottomDialog = (DeleteAccountBottomDialog) dialog;
            v_2[] properties = DeleteAccountBottomDialog.delegatedProperties;
            BottomSheetBehavior behavior = sheetHolder.getBehavior();
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
            behavior.addBottomSheetCallback(new DeleteAccountSheetCallback(deleteAccountBottomDialog, 1));
    		break;
    	}
    	}
    }
}
