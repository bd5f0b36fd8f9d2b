/*
 * Forwards a Long argument together with the captured sx5 to sx5.a for kind 0, or to sx5.b
 * otherwise.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.sx5;

public final class LongFunction implements Function1 {
    public final int kind;
    public final sx5 sx5Target;

    public LongFunction(sx5 sx, int i) {
        kind = i;
        sx5Target = sx;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // A null or non-Long argument throws during the cast or unboxing, before sx5 runs.
                return sx5.a(sx5Target, ((java.lang.Long) arg).longValue());
            default:
                return sx5.b(sx5Target, ((java.lang.Long) arg).longValue());
        }
    }
}
