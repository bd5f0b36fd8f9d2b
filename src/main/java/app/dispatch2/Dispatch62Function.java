/*
 * Completes a call to one of two static c62 methods by passing the captured m62, y52 and fs2
 * values, followed by the invoke argument.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.c62;
import yads.fs2;
import yads.m62;
import yads.y52;

public final class Dispatch62Function implements Function1 {
    public final int kind;
    public final y52 y52Arg;
    public final m62 m62Target;
    public final fs2 fs2Arg;

    public Dispatch62Function(m62 m, y52 y, fs2 fs, int i) {
        kind = i;
        m62Target = m;
        y52Arg = y;
        fs2Arg = fs;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // The argument is passed on without a cast, so a value of any type reaches c62
                // unchecked.
                return c62.a(m62Target, y52Arg, fs2Arg, arg);
            default:
                return c62.b(m62Target, y52Arg, fs2Arg, arg);
        }
    }
}
