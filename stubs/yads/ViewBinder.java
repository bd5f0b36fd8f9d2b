// Stand-in for Yandex Mobile Ads internals (not served here): ViewBinder, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class ViewBinder {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object bind(ViewController viewController, ViewOptions viewOptions, android.view.View view) {
        return null;
    }
}
