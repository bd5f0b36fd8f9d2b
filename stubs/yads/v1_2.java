// Stand-in for Yandex Mobile Ads internals (not served here): v1_2, weak reference mappings.
package yads;

/**
 * Part of the ads SDK: weak reference mappings, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class v1_2 {
    /** Holds static steps only. */
    private v1_2() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(java.lang.ref.WeakReference reference) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(java.lang.ref.WeakReference reference) {
        return null;
    }
}
