// Stand-in for Yandex Mobile Ads internals (not served here): d46, a runner for the SDK's thread.
package yads;

/**
 * Part of the ads SDK: a runner for the SDK's thread, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class d46 {
    /** Holds static steps only. */
    private d46() {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void b(kotlin.jvm.functions.Function0 action) {
    }
}
