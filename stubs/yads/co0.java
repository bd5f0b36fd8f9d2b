// Stand-in for Yandex Mobile Ads internals (not served here): co0, a dialog step.
package yads;

/**
 * Part of the ads SDK: a dialog step, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class co0 {
    /** Holds static steps only. */
    private co0() {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void a(kotlin.jvm.functions.Function0 action, android.content.DialogInterface dialog) {
    }
}
