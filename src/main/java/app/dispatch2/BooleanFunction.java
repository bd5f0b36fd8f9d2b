/*
 * Adapts a one-argument Kotlin function call to a static kn5 method: the captured target and the
 * argument go to kn5.a for kind 0, or to kn5.b for any other kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.kn5;

public final class BooleanFunction implements Function1 {
    public final int kind;
    public final kn5 kn5Target;

    public BooleanFunction(kn5 kn, int i) {
        kind = i;
        kn5Target = kn;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // A null argument throws NullPointerException when unboxed, and a non-Boolean
                // argument throws ClassCastException.
                return kn5.a(kn5Target, ((java.lang.Boolean) arg).booleanValue());
            default:
                return kn5.b(kn5Target, ((java.lang.Boolean) arg).booleanValue());
        }
    }
}
