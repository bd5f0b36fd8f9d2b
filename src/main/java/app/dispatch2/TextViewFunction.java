/*
 * Applies the argument to the captured TextView. Kind 0 sends a Spanned argument through g82.a,
 * and any other kind sends an Integer through kw5.a.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.g82;
import yads.kw5;

public final class TextViewFunction implements Function1 {
    public final int kind;
    public final android.widget.TextView view;

    public TextViewFunction(android.widget.TextView v, int i) {
        kind = i;
        view = v;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return g82.a(view, (android.text.Spanned) arg);
            default:
                // A null argument here throws NullPointerException when it is unboxed.
                return kw5.a(view, ((java.lang.Integer) arg).intValue());
        }
    }
}
