// Stand-in for Yandex Mobile Ads internals (not served here): d22, an ad view's slot binder.
package yads;

/**
 * Part of the ads SDK: an ad view's slot binder, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class d22 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(d22 target, s22 slot, fs2 spec, w12 data, int index) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(d22 target, s22 slot, fs2 spec, w12 data, int index) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(s22 slot, boolean value) {
        return null;
    }
}
