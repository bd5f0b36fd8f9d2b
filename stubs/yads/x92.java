// Stand-in for Yandex Mobile Ads internals (not served here): x92, value mappings.
package yads;

/**
 * Part of the ads SDK: value mappings, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public final class x92 {
    /** Holds static steps only. */
    private x92() {
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object b(Object value) {
        return null;
    }
}
