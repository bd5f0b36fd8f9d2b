// Stand-in for Yandex Mobile Ads internals (not served here): w12, an ad view's slot data.
package yads;

/**
 * Part of the ads SDK: an ad view's slot data, as its callers use it.
 * The stand-in loads no ads.
 */
public interface w12 {
}
