// Stand-in for Yandex Mobile Ads internals (not served here): cj0, a reader.
package yads;

/**
 * Part of the ads SDK: a reader, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class cj0 {
    /** Does nothing, as no ad is ever loaded here. */
    public void d() {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void a(ne_2 source, pe_2 value) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void a(ne_2 source, String key, pe_2 value) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void b(ne_2 source, String key, pe_2 value) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void a(ne_2 source, int start, long end, long limit, pe_2 value) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void b(ne_2 source, int start, long end, long limit, pe_2 value) {
    }
}
