// Stand-in for Yandex Mobile Ads internals (not served here): wu1, a value mapping.
package yads;

/**
 * Part of the ads SDK: a value mapping, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class wu1 {
    /** Holds static steps only. */
    private wu1() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(Object value) {
        return null;
    }
}
