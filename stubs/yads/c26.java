// Stand-in for Yandex Mobile Ads internals (not served here): c26, a close step.
package yads;

/**
 * Part of the ads SDK: a close step, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class c26 {
    /** Holds static steps only. */
    private c26() {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void a(vq0 context, b26 target) {
    }
}
