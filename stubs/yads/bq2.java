// Stand-in for Yandex Mobile Ads internals (not served here): bq2, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class bq2 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(h84 h84, iw4 iw4) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(ub0 ub0, iw4 iw4) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(ye6 ye6, iw4 iw4) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(yn0 yn0, iw4 iw4) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public Object a(iw4 iw4) {
        return null;
    }
}
