// Stand-in for Yandex Mobile Ads internals (not served here): uw5, a step that takes an action.
package yads;

/**
 * Part of the ads SDK: a step that takes an action, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class uw5 {
    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(kotlin.jvm.functions.Function0 action) {
        return null;
    }

    /** Does nothing, as no ad is ever loaded here, and returns null. */
    public static Object a(uw5 target) {
        return null;
    }
}
