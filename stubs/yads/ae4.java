// Stand-in for Yandex Mobile Ads internals (not served here): ae4, an ad request filter.
package yads;

/**
 * Part of the ads SDK: an ad request filter, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class ae4 {
    /** Matches nothing, as no ad is ever loaded here: returns false. */
    public static boolean a(ae4 target, dh4 request) {
        return false;
    }

    /** Matches nothing, as no ad is ever loaded here: returns false. */
    public static boolean b(ae4 target, dh4 request) {
        return false;
    }

    /** Matches nothing, as no ad is ever loaded here: returns false. */
    public static boolean c(ae4 target, dh4 request) {
        return false;
    }

    /** Matches nothing, as no ad is ever loaded here: returns false. */
    public static boolean d(ae4 target, dh4 request) {
        return false;
    }

    /** Matches nothing, as no ad is ever loaded here: returns false. */
    public static boolean e(ae4 target, dh4 request) {
        return false;
    }
}
