/*
 * Adapts a return-order list dialog to a Kotlin no-argument function, returning either the
 * dialog's argument bundle or the dialog itself, chosen by an integer kind.
 */
package app.returnorder;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.lanlalix.features.returnOrder.list.ReturnOrderListBottomDialog;

// kind 0 supplies the dialog's arguments; any other kind supplies the dialog itself.
public final class ReturnOrderArgsProvider implements Function0 {
    public final int kind;
    public final ReturnOrderListBottomDialog dialog;

    public ReturnOrderArgsProvider(ReturnOrderListBottomDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Bundle arguments = dialog.getArguments();
                if (arguments == null) {
                    // Missing arguments fail at once instead of returning null, so kind 0 never
                    // yields a null Bundle.
                    throw new IllegalStateException("Fragment " + dialog + " has null arguments");
                }
                return arguments;

            default:
                return dialog;
        }
    }
}
