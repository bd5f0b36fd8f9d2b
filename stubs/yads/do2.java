// Stand-in for Yandex Mobile Ads internals (not served here): do2, an ad view's owner.
package yads;

/**
 * Part of the ads SDK: an ad view's owner, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class do2 {
    /** Does nothing, as no ad is ever loaded here. */
    public static void a(do2 target, kotlin.jvm.functions.Function1 listener) {
    }
}
