// Stand-in for Yandex Mobile Ads internals (not served here): gf0, steps over the app's context.
package yads;

/**
 * Part of the ads SDK: steps over the app's context, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class gf0 {
    /** Holds static steps only. */
    private gf0() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(android.content.Context context) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(android.content.Context context) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object c(android.content.Context context) {
        return null;
    }
}
