// Stand-in for Yandex Mobile Ads internals (not served here): so1, an ad view's updater.
package yads;

/**
 * Part of the ads SDK: an ad view's updater, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class so1 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(so1 target, android.view.View view, p41 settings, fs2 spec, ao2 owner, Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(so1 target, android.view.View view, p41 settings, fs2 spec, ao2 owner, Object value) {
        return null;
    }
}
