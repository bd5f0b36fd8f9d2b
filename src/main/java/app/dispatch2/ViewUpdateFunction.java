/*
 * Captures a so1 target, a View and three further values. On invoke, it passes them together with
 * the uncast argument to so1.a for kind 0, or to so1.b otherwise.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.ao2;
import yads.fs2;
import yads.p41;
import yads.so1;

public final class ViewUpdateFunction implements Function1 {
    public final int kind;
    public final so1 so1Target;
    public final android.view.View view;
    public final fs2 fs2Arg;
    public final ao2 ao2Arg;
    public final p41 p41Arg;

    /**
     * The constructor takes p41 before fs2 and ao2, which is the same order both so1 calls use.
     */
    public ViewUpdateFunction(
        so1 so, android.view.View v, p41 p, fs2 fs, ao2 ao, int i) {
        kind = i;
        so1Target = so;
        view = v;
        p41Arg = p;
        fs2Arg = fs;
        ao2Arg = ao;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return so1.a(so1Target, view, p41Arg, fs2Arg, ao2Arg, arg);
            default:
                return so1.b(so1Target, view, p41Arg, fs2Arg, ao2Arg, arg);
        }
    }
}
