// Stand-in for Yandex Mobile Ads internals (not served here): uw2, a map entry mapping.
package yads;

/**
 * Part of the ads SDK: a map entry mapping, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class uw2 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(java.util.Map.Entry entry) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(uw2 target) {
        return null;
    }
}
