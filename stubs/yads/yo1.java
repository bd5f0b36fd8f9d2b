// Stand-in for Yandex Mobile Ads internals (not served here): yo1, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class yo1 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(yo1 target, yr2 yr2, fs2 fs2, long value) {
        return null;
    }
}
