// Stand-in for Yandex Mobile Ads internals (not served here): d62, an ad view's item steps.
package yads;

/**
 * Part of the ads SDK: an ad view's item steps, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class d62 {
    /** Holds static steps only. */
    private d62() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(xu5 view, tf1 value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(xu5 view, tf1 value) {
        return null;
    }
}
