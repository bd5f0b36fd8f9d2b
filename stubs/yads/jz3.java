// Stand-in for Yandex Mobile Ads internals (not served here): jz3, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class jz3 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(vz2 vz2, vy3 vy3) {
        return null;
    }
}
