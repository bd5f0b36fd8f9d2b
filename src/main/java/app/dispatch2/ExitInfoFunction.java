/*
 * Forwards each ApplicationExitInfo argument to uh_2.a and returns that call's result unchanged.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.uh_2;

public final class ExitInfoFunction implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        return uh_2.a((android.app.ApplicationExitInfo) arg);
    }
}
