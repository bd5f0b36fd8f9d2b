// Stand-in for Yandex Mobile Ads internals (not served here): g82, an ad view's text binder.
package yads;

/**
 * Part of the ads SDK: an ad view's text binder, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class g82 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(android.widget.TextView view, android.text.Spanned text) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(g82 target, zo1 part, boolean value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(g82 target, zo1 part, boolean value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(g82 target, zo1 part, String value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(g82 target, zo1 part, bp1 value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(g82 target, zo1 part, bp1 value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(an2 an2, android.text.Spanned spanned) {
        return null;
    }
}
