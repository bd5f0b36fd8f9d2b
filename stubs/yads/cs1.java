// Stand-in for Yandex Mobile Ads internals (not served here): cs1, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class cs1 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(et1 et1, boolean flag) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(et1 et1, j71 j71, tt_2 tt_2, Object value) {
        return null;
    }
}
