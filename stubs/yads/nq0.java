// Stand-in for Yandex Mobile Ads internals (not served here): nq0, the SDK's component graph (each step gives one part).
package yads;

/**
 * Part of the ads SDK: the SDK's component graph (each step gives one part), with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class nq0 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object c(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object d(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object e(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object g(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object h(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object i(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object j(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object k(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object l(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object m(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object n(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object o(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object p(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object q(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object r(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object s(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object t(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object u(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object v(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object w(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object x(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object y(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object z(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object A(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object B(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object C(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object D(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object E(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object F(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object G(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object H(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object I(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object J(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object K(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object L(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object M(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object N(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object O(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object P(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object Q(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object R(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object S(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object T(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object U(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object V(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object W(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object X(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object Y(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object Z(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object c0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object d0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object e0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object f0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object g0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object h0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object i0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object j0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object k0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object l0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object m0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object n0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object o0(nq0 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object f(nq0 target) {
        return null;
    }
}
