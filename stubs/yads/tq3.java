// Stand-in for Yandex Mobile Ads internals (not served here): tq3, the SDK's second component graph.
package yads;

/**
 * Part of the ads SDK: the SDK's second component graph, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class tq3 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object j(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object p(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object q(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object r(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object s(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object Y0(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object c1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object d1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object g1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object h1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object i1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object j1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object k1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object W1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object X1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object Y1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object Z1(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object c2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object d2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object e2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object f2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object g2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object h2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object i2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object j2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object k2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object l2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object m2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object n2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object o2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object p2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object q2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object r2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object s2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object t2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object u2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object v2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object w2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object x2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object y2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object z2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object A2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object B2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object C2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object D2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object E2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object F2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object G2(tq3 target) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object H2(tq3 target) {
        return null;
    }
}
