// Stand-in for Yandex Mobile Ads internals (not served here): c62, an ad view's render steps.
package yads;

/**
 * Part of the ads SDK: an ad view's render steps, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class c62 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(java.util.ArrayList list) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(m62 renderer, y52 item, fs2 spec, Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(m62 renderer, y52 item, fs2 spec, Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(m62 m62, c62 target, y52 y52, boolean flag) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(y52 y52, fs2 fs2, uu5 uu5, Object value) {
        return null;
    }
}
