package app.dispatch2;

import yads.ao1;
import yads.co0;
import yads.do0;

public final class DismissListener implements
        android.content.DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialog) {
        // target is cast per kind: ao1 for 0, kotlin.jvm.functions.Function0 for 1, do0 otherwise. Pairing the wrong type
        // throws ClassCastException only when the dialog is dismissed.
        switch (kind) {
            case 0:
                ao1.a((ao1) target, dialog);
                return;
            case 1:
                co0.a((kotlin.jvm.functions.Function0) target, dialog);
                return;
            default:
                do0.a((do0) target, dialog);
                return;
        }
    }
}
