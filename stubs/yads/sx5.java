// Stand-in for Yandex Mobile Ads internals (not served here): sx5, an ad's timer.
package yads;

/**
 * Part of the ads SDK: an ad's timer, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class sx5 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(sx5 target, long value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(sx5 target, long value) {
        return null;
    }
}
