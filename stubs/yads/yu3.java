// Stand-in for Yandex Mobile Ads internals (not served here): yu3, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class yu3 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(java.util.List list, u13 u13) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(java.util.List list, u13 u13) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object c(java.util.List list, u13 u13) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object d(java.util.List list, u13 u13) {
        return null;
    }
}
