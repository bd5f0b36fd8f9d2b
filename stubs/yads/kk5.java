// Stand-in for Yandex Mobile Ads internals (not served here): kk5, an ad view's helper.
package yads;

/**
 * Part of the ads SDK: an ad view's helper, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class kk5 {
    /** Does nothing, as no ad is ever loaded here. */
    public static void a(kk5 target, android.view.View view) {
    }
}
