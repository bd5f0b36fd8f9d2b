// Stand-in for Yandex Mobile Ads internals (not served here): zo1, an ad view's part.
package yads;

/**
 * Part of the ads SDK: an ad view's part, as its callers use it.
 * The stand-in loads no ads.
 */
public interface zo1 {
}
