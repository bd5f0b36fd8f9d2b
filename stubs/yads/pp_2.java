// Stand-in for Yandex Mobile Ads internals (not served here): pp_2, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class pp_2 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(pp_2 target, String text, String text2, ds_2 ds_2) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(pp_2 target, Throwable throwable) {
        return null;
    }
}
