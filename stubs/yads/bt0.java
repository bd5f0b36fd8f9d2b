// Stand-in for Yandex Mobile Ads internals (not served here): bt0, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class bt0 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(android.view.View view, as2 as2, tt_2 tt_2, bt0 target, java.util.List list) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(java.util.List list, fs2 fs2, String text, bt0 target, vq0 vq0, android.view.View view) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(as2 as2, tt_2 tt_2, android.view.View view) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(bt0 target, tt_2 tt_2, android.view.View view, xr0 xr0, as2 as2, nr4 nr4) {
        return null;
    }
}
