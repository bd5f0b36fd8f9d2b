// Stand-in for Yandex Mobile Ads internals (not served here): w52, a text mapping.
package yads;

/**
 * Part of the ads SDK: a text mapping, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class w52 {
    /** Holds static steps only. */
    private w52() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(String value) {
        return null;
    }
}
