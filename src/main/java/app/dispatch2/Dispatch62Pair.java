/*
 * Forwards a tf1 argument together with the captured xu5 to d62.a for kind 0, or to d62.b for any
 * other kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.d62;
import yads.tf1;
import yads.xu5;

public final class Dispatch62Pair implements Function1 {
    public final int kind;
    public final xu5 xu5Target;

    public Dispatch62Pair(xu5 xu, int i) {
        kind = i;
        xu5Target = xu;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // A non-tf1 argument fails with ClassCastException before d62 is reached.
                return d62.a(xu5Target, (tf1) arg);
            default:
                return d62.b(xu5Target, (tf1) arg);
        }
    }
}
