/*
 * Function0 bound to one PaymentBottomDialog with kind fixed at construction; each invoke() reads
 * the arguments from the dialog again instead of caching them.
 */
package app.payment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.lanlalix.features.payment.PaymentBottomDialog;

/**
 * {@code kind} 0 returns the dialog's arguments (failing when they are missing),
 * any other value returns the dialog itself.
 */
public final class PaymentDialogArgumentsProvider implements kotlin.jvm.functions.Function0 {

    public final PaymentBottomDialog dialog;

    public final int kind;

    public PaymentDialogArgumentsProvider(final PaymentBottomDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
    	switch (kind) {
    	case 0:
            Fragment fragment = dialog;
            Bundle arguments = fragment.getArguments();
            // A missing Bundle throws IllegalStateException naming the dialog, so a non-null
            // result is guaranteed to the caller.
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            } else
                return arguments;

    	default:
            return dialog;
    	}

    }
}
