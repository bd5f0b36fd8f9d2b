// Stand-in for Yandex Mobile Ads internals (not served here): kw5, a text view step.
package yads;

/**
 * Part of the ads SDK: a text view step, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class kw5 {
    /** Holds static steps only. */
    private kw5() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(android.widget.TextView view, int value) {
        return null;
    }
}
