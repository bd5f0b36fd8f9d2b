/*
 * Provides nq0-derived values through javax.inject.Provider rather than Function0. Kind chooses
 * among thirteen static nq0 calls, each made on the captured target every time get() runs.
 */
package app.dispatch2;

import yads.nq0;

public final class NqValueSupplier3 implements javax.inject.Provider<Object> {
    public final int kind;
    public final nq0 nqTarget;

    public NqValueSupplier3(nq0 nq, int i) {
        kind = i;
        nqTarget = nq;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return nq0.G(nqTarget);
            case 1:
                return nq0.j(nqTarget);
            case 2:
                return nq0.V(nqTarget);
            case 3:
                return nq0.p(nqTarget);
            case 4:
                return nq0.y(nqTarget);
            case 5:
                return nq0.s(nqTarget);
            case 6:
                return nq0.t(nqTarget);
            case 7:
                return nq0.e0(nqTarget);
            case 8:
                return nq0.l(nqTarget);
            case 9:
                return nq0.m(nqTarget);
            case 10:
                return nq0.D(nqTarget);
            // Kind 11 calls f only for its effect and then returns null, so a consumer of this
            // Provider receives null for this kind.
            case 11:
                nq0.f(nqTarget);
                return null;
            // Kinds outside 0 to 11 all call K.
            default:
                return nq0.K(nqTarget);
        }
    }
}
