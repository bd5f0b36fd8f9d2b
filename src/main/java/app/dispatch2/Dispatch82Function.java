/*
 * Routes one argument to a static g82 overload chosen by kind. The captured g82 and zo1 always
 * lead the call, and the argument's expected type depends on the kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.bp1;
import yads.g82;
import yads.zo1;

public final class Dispatch82Function implements Function1 {
    public final int kind;
    public final zo1 zo1Arg;
    public final g82 g82Target;

    public Dispatch82Function(g82 g, zo1 zo, int i) {
        kind = i;
        g82Target = g;
        zo1Arg = zo;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 0 and 3 need a Boolean, kind 1 a String, and kind 2 and all others a bp1. Giving a
        // kind the wrong type throws ClassCastException, and a null Boolean throws
        // NullPointerException.
        switch (kind) {
            case 0:
                return g82.a(g82Target, zo1Arg, ((java.lang.Boolean) arg).booleanValue());
            case 1:
                return g82.a(g82Target, zo1Arg, (java.lang.String) arg);
            case 2:
                return g82.b(g82Target, zo1Arg, (bp1) arg);
            case 3:
                return g82.b(g82Target, zo1Arg, ((java.lang.Boolean) arg).booleanValue());
            default:
                return g82.a(g82Target, zo1Arg, (bp1) arg);
        }
    }
}
