// Stand-in for Yandex Mobile Ads internals (not served here): tt3, a consumer of one value.
package yads;

/**
 * Part of the ads SDK: a consumer of one value, as its callers use it.
 * The stand-in loads no ads.
 */
public interface tt3 {
    /** Takes value. */
    void invoke(Object value);
}
