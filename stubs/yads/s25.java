// Stand-in for Yandex Mobile Ads internals (not served here): s25, an ad's scheduled task.
package yads;

/**
 * Part of the ads SDK: an ad's scheduled task, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class s25 {
    /** Does nothing, as no ad is ever loaded here. */
    public static void a(s25 target) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void b(s25 target) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public static void c(s25 target) {
    }
}
