// Stand-in for Yandex Mobile Ads internals (not served here): hd4, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class hd4 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(kotlin.jvm.functions.Function1 function1, hd4 target, fs2 fs2, Object value) {
        return null;
    }
}
