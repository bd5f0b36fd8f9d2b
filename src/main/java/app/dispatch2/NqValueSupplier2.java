/*
 * Wraps one of twenty-four static nq0 calls as a Function0. The kind, fixed at construction,
 * selects the call, and the captured nq0 is the only argument passed.
 */
package app.dispatch2;

import yads.nq0;

public final class NqValueSupplier2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final yads.nq0 nqTarget;

    public NqValueSupplier2(yads.nq0 nq, int i) {
        kind = i;
        nqTarget = nq;
    }

    /**
     * No result is kept, so each invoke repeats the selected nq0 call and returns its current
     * result.
     */
    @Override
    public final Object invoke() {
        // Any kind outside 0 to 22, including negative values, reaches the default branch and
        // calls U.
        switch (kind) {
            case 0:
                return nq0.k(nqTarget);
            case 1:
                return nq0.B(nqTarget);
            case 2:
                return nq0.f0(nqTarget);
            case 3:
                return nq0.u(nqTarget);
            case 4:
                return nq0.q(nqTarget);
            case 5:
                return nq0.r(nqTarget);
            case 6:
                return nq0.o(nqTarget);
            case 7:
                return nq0.x(nqTarget);
            case 8:
                return nq0.T(nqTarget);
            case 9:
                return nq0.F(nqTarget);
            case 10:
                return nq0.C(nqTarget);
            case 11:
                return nq0.v(nqTarget);
            case 12:
                return nq0.A(nqTarget);
            case 13:
                return nq0.M(nqTarget);
            case 14:
                return nq0.Z(nqTarget);
            case 15:
                return nq0.E(nqTarget);
            case 16:
                return nq0.i(nqTarget);
            case 17:
                return nq0.c(nqTarget);
            case 18:
                return nq0.X(nqTarget);
            case 19:
                return nq0.O(nqTarget);
            case 20:
                return nq0.b(nqTarget);
            case 21:
                return nq0.R(nqTarget);
            case 22:
                return nq0.d(nqTarget);
            default:
                return nq0.U(nqTarget);
        }
    }
}
