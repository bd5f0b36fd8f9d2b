// Stand-in for Yandex Mobile Ads internals (not served here): CollectionFactory, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class CollectionFactory {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object createArray(Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object createIterable(Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object createList(Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object createMap(Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object createQueue(Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object createSequence(Object value) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object createSet(Object value) {
        return null;
    }
}
