/*
 * Wraps one of twenty-one static tq3 calls as a Function0 on the captured tq3, with the kind fixed
 * at construction deciding which. None of these calls is also made by TqValueSupplier.
 */
package app.dispatch2;

import yads.tq3;

public final class TqValueSupplier2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final yads.tq3 tqTarget;

    public TqValueSupplier2(yads.tq3 tq, int i) {
        kind = i;
        tqTarget = tq;
    }

    /**
     * Each invoke repeats the selected tq3 call, because this class keeps no result.
     */
    @Override
    public final Object invoke() {
        // Kinds outside 0 to 19 fall through to the default and call k1.
        switch (kind) {
            case 0:
                return tq3.r2(tqTarget);
            case 1:
                return tq3.s2(tqTarget);
            case 2:
                return tq3.t2(tqTarget);
            case 3:
                return tq3.u2(tqTarget);
            case 4:
                return tq3.v2(tqTarget);
            case 5:
                return tq3.w2(tqTarget);
            case 6:
                return tq3.x2(tqTarget);
            case 7:
                return tq3.r(tqTarget);
            case 8:
                return tq3.y2(tqTarget);
            case 9:
                return tq3.j1(tqTarget);
            case 10:
                return tq3.z2(tqTarget);
            case 11:
                return tq3.A2(tqTarget);
            case 12:
                return tq3.B2(tqTarget);
            case 13:
                return tq3.C2(tqTarget);
            case 14:
                return tq3.D2(tqTarget);
            case 15:
                return tq3.E2(tqTarget);
            case 16:
                return tq3.F2(tqTarget);
            case 17:
                return tq3.G2(tqTarget);
            case 18:
                return tq3.H2(tqTarget);
            case 19:
                return tq3.s(tqTarget);
            default:
                return tq3.k1(tqTarget);
        }
    }
}
