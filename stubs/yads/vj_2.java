// Stand-in for Yandex Mobile Ads internals (not served here): vj_2, a number mapping.
package yads;

/**
 * Part of the ads SDK: a number mapping, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class vj_2 {
    /** Holds static steps only. */
    private vj_2() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(float value) {
        return null;
    }
}
