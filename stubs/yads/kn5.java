// Stand-in for Yandex Mobile Ads internals (not served here): kn5, an ad view's animation.
package yads;

/**
 * Part of the ads SDK: an ad view's animation, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class kn5 {
    /** Does nothing, as no ad is ever loaded here. */
    public static void a(kn5 target, android.animation.ValueAnimator animator) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void b(kn5 target, android.animation.ValueAnimator animator) {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(kn5 target, boolean value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(kn5 target, boolean value) {
        return null;
    }
}
