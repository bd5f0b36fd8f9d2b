// Stand-in for Yandex Mobile Ads internals (not served here): c32, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class c32 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(c32 target, k32 k32, tt_2 tt_2, fs2 fs2, java.util.List list) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(c32 target, vq0 vq0, fs2 fs2, java.util.List list, k32 k32) {
        return null;
    }
}
