// Stand-in for Yandex Mobile Ads internals (not served here): TypeResolver, one of its inner parts.
package yads;

/**
 * Part of the ads SDK: one of its inner parts, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class TypeResolver {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object describeResource(ResourceRef resourceRef) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object resolveChainLink(ChainLink chainLink) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object resolveEventSource(EventSource eventSource) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object resolveResource(ResourceRef resourceRef) {
        return null;
    }
}
