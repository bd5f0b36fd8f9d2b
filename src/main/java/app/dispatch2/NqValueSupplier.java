/*
 * Exposes one of thirty static nq0 accessors as a Function0. Each accessor takes the captured nq0
 * as its only argument, kind chooses which one runs, and its return value is passed back as is. No
 * nq0 method called here is also called by NqValueSupplier2 or NqValueSupplier3.
 */
package app.dispatch2;

import yads.nq0;

public final class NqValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final yads.nq0 nqTarget;

    public NqValueSupplier(yads.nq0 nq, int i) {
        kind = i;
        nqTarget = nq;
    }

    /**
     * Nothing is stored on this object, so each invoke calls into nq0 again. Repeated calls return
     * whatever the selected method yields at that moment.
     */
    @Override
    public final Object invoke() {
        // Kinds 0 to 28 each map to a named nq0 method. Any other value, including a negative or
        // mistyped kind, falls to the default and calls H instead of failing.
        switch (kind) {
            case 0:
                return nq0.g0(nqTarget);
            case 1:
                return nq0.S(nqTarget);
            case 2:
                return nq0.c0(nqTarget);
            case 3:
                return nq0.z(nqTarget);
            case 4:
                return nq0.d0(nqTarget);
            case 5:
                return nq0.P(nqTarget);
            case 6:
                return nq0.a0(nqTarget);
            case 7:
                return nq0.Y(nqTarget);
            case 8:
                return nq0.e(nqTarget);
            case 9:
                return nq0.a(nqTarget);
            case 10:
                return nq0.n0(nqTarget);
            case 11:
                return nq0.o0(nqTarget);
            case 12:
                return nq0.Q(nqTarget);
            case 13:
                return nq0.J(nqTarget);
            case 14:
                return nq0.h0(nqTarget);
            case 15:
                return nq0.l0(nqTarget);
            case 16:
                return nq0.W(nqTarget);
            case 17:
                return nq0.b0(nqTarget);
            case 18:
                return nq0.k0(nqTarget);
            case 19:
                return nq0.j0(nqTarget);
            case 20:
                return nq0.i0(nqTarget);
            case 21:
                return nq0.m0(nqTarget);
            case 22:
                return nq0.L(nqTarget);
            case 23:
                return nq0.I(nqTarget);
            case 24:
                return nq0.g(nqTarget);
            case 25:
                return nq0.n(nqTarget);
            case 26:
                return nq0.w(nqTarget);
            case 27:
                return nq0.N(nqTarget);
            case 28:
                return nq0.h(nqTarget);
            default:
                return nq0.H(nqTarget);
        }
    }
}
