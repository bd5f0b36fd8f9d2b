// Stand-in for Yandex Mobile Ads internals (not served here): vq0, an ad's context.
package yads;

/**
 * Part of the ads SDK: an ad's context, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class vq0 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(vq0 target) {
        return null;
    }
}
