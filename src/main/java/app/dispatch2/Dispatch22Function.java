/*
 * Binds a d22 target and three arguments so that an Integer supplied at invoke time completes a
 * call to one of two static d22 methods. Kind 0 selects a, and every other kind selects b.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.d22;
import yads.fs2;
import yads.s22;
import yads.w12;

public final class Dispatch22Function implements Function1 {
    public final int kind;
    public final d22 d22Target;
    public final s22 s22Arg;
    public final fs2 fs2Arg;
    public final w12 w12Arg;

    public Dispatch22Function(d22 d2, s22 s, fs2 fs, w12 w, int i) {
        kind = i;
        d22Target = d2;
        s22Arg = s;
        fs2Arg = fs;
        w12Arg = w;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // The argument must be a non-null Integer. Any other type throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                return d22.a(d22Target, s22Arg, fs2Arg, w12Arg, ((java.lang.Integer) arg).intValue());
            default:
                return d22.b(d22Target, s22Arg, fs2Arg, w12Arg, ((java.lang.Integer) arg).intValue());
        }
    }
}
