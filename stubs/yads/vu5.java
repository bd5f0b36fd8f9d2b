// Stand-in for Yandex Mobile Ads internals (not served here): vu5, something that gives a resource id.
package yads;

/**
 * Part of the ads SDK: something that gives a resource id, as its callers use it.
 * The stand-in loads no ads.
 */
public interface vu5 {
    /** Returns the id. */
    int a();
}
