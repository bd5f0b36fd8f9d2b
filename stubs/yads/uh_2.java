// Stand-in for Yandex Mobile Ads internals (not served here): uh_2, a process exit record's reader.
package yads;

/**
 * Part of the ads SDK: a process exit record's reader, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class uh_2 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(android.app.ApplicationExitInfo info) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(uh_2 target) {
        return null;
    }
}
