// Stand-in for Yandex Mobile Ads internals (not served here): tp0, something that can be closed.
package yads;

/**
 * Part of the ads SDK: something that can be closed, as its callers use it.
 * The stand-in loads no ads.
 */
public interface tp0 {
    /** Closes it. */
    void close();
}
