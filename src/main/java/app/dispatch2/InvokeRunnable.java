/*
 * Runs a captured Function0 when the Runnable fires. Kind 0 hands the function to d46.b, and every
 * other kind invokes it directly on the thread that calls run().
 */
package app.dispatch2;

import yads.d46;

public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    public InvokeRunnable(int i, kotlin.jvm.functions.Function0 a) {
        kind = i;
        action = a;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                d46.b(action);
                return;
            // Kinds 1 through 6 and the default branch do the same thing. The function's return
            // value is discarded, because run() returns void.
            case 1:
                action.invoke();
                return;
            case 2:
                action.invoke();
                return;
            case 3:
                action.invoke();
                return;
            case 4:
                action.invoke();
                return;
            case 5:
                action.invoke();
                return;
            case 6:
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }
}
