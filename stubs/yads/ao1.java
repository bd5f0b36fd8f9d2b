// Stand-in for Yandex Mobile Ads internals (not served here): ao1, an ad's dialog.
package yads;

/**
 * Part of the ads SDK: an ad's dialog, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class ao1 {
    /** Does nothing, as no ad is ever loaded here. */
    public static void a(ao1 target, android.content.DialogInterface dialog) {
    }
}
