// Stand-in for Yandex Mobile Ads internals (not served here): xo2, a value two of which are combined.
package yads;

/**
 * Part of the ads SDK: a value two of which are combined, as its callers use it.
 * The stand-in loads no ads.
 */
public interface xo2 {
}
