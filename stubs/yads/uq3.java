// Stand-in for Yandex Mobile Ads internals (not served here): uq3, a value mapping.
package yads;

/**
 * Part of the ads SDK: a value mapping, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class uq3 {
    /** Holds static steps only. */
    private uq3() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(Object value) {
        return null;
    }
}
