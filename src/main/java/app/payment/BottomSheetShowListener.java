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

    public final nd.f_2 dialog;

    public final nd.e_2 sheetHolder;

    public final int kind;

    public BottomSheetShowListener(final nd.e_2 sheetHolder, final nd.f_2 dialog, int kind) {
    	this.kind = kind;
        this.sheetHolder = sheetHolder;
        this.dialog = dialog;
    }

    /**
     * Each call on show attaches a new callback object. The cast of dialog must match kind, or it
     * fails with ClassCastException.
     */
    @Override
    public void onShow(final DialogInterface dialogInterface) {
    	switch (kind) {
    	case 0: {
            PaymentBottomDialog paymentBottomDialog = (PaymentBottomDialog) dialog;
            // e() is called only while g is null. The next lines use g without a null check, so
            // they rely on g being set after this step.
            if (sheetHolder.g == null) {
                sheetHolder.e();
            }

            BottomSheetBehavior behavior = sheetHolder.g;
            behavior.J(3);
            behavior.J = true;
            behavior.v(new nd.c_2(paymentBottomDialog, 1));
    		break;
    	}
    	// Every kind other than 0 is treated as the delete account dialog.
    	default: {
            DeleteAccountBottomDialog deleteAccountBottomDialog = (DeleteAccountBottomDialog) dialog;
            v_2[] properties = DeleteAccountBottomDialog.delegatedProperties;
            if (sheetHolder.g == null) {
                sheetHolder.e();
            }

            BottomSheetBehavior behavior = sheetHolder.g;
            behavior.J(3);
            behavior.J = true;
            behavior.v(new DeleteAccountSheetCallback(deleteAccountBottomDialog, 1));
    		break;
    	}
    	}
    }
}
