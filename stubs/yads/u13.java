// Stand-in for Yandex Mobile Ads internals (not served here): u13, a value mapping.
package yads;

/**
 * Part of the ads SDK: a value mapping, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class u13 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(w13 value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(xo2 first, xo2 second) {
        return null;
    }
}
