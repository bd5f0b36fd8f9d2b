// Stand-in for Yandex Mobile Ads internals (not served here): hs5, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class hs5 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(is5 is5) {
        return null;
    }
}
