/*
 * Wraps one of thirty static tq3 calls as a Function0 whose only argument is the captured tq3.
 * Kind picks the call, and every invoke makes that call again. No tq3 method called here is also
 * called by TqValueSupplier2.
 */
package app.dispatch2;

import yads.tq3;

public final class TqValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final yads.tq3 tqTarget;

    public TqValueSupplier(yads.tq3 tq, int i) {
        kind = i;
        tqTarget = tq;
    }

    /**
     * Nothing is memoized in this class, so any caching of the result depends on the tq3 method
     * that is called.
     */
    @Override
    public final Object invoke() {
        // Kinds 0 to 28 map to named tq3 methods. Every other value, including a negative one,
        // reaches q2 in the default branch.
        switch (kind) {
            case 0:
                return tq3.c1(tqTarget);
            case 1:
                return tq3.d1(tqTarget);
            case 2:
                return tq3.Y0(tqTarget);
            case 3:
                return tq3.W1(tqTarget);
            case 4:
                return tq3.j(tqTarget);
            case 5:
                return tq3.X1(tqTarget);
            case 6:
                return tq3.g1(tqTarget);
            case 7:
                return tq3.Y1(tqTarget);
            case 8:
                return tq3.Z1(tqTarget);
            case 9:
                return tq3.a2(tqTarget);
            case 10:
                return tq3.b2(tqTarget);
            case 11:
                return tq3.c2(tqTarget);
            case 12:
                return tq3.d2(tqTarget);
            case 13:
                return tq3.p(tqTarget);
            case 14:
                return tq3.e2(tqTarget);
            case 15:
                return tq3.f2(tqTarget);
            case 16:
                return tq3.g2(tqTarget);
            case 17:
                return tq3.h1(tqTarget);
            case 18:
                return tq3.h2(tqTarget);
            case 19:
                return tq3.i2(tqTarget);
            case 20:
                return tq3.j2(tqTarget);
            case 21:
                return tq3.k2(tqTarget);
            case 22:
                return tq3.l2(tqTarget);
            case 23:
                return tq3.m2(tqTarget);
            case 24:
                return tq3.n2(tqTarget);
            case 25:
                return tq3.q(tqTarget);
            case 26:
                return tq3.o2(tqTarget);
            case 27:
                return tq3.p2(tqTarget);
            case 28:
                return tq3.i1(tqTarget);
            default:
                return tq3.q2(tqTarget);
        }
    }
}
