// Stand-in for Yandex Mobile Ads internals (not served here): ts3, a context-bound helper.
package yads;

/**
 * Part of the ads SDK: a context-bound helper, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class ts3 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(android.content.Context context) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(ts3 target, String value) {
        return null;
    }
}
