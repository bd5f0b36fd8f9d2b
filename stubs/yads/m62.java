// Stand-in for Yandex Mobile Ads internals (not served here): m62, an ad view's renderer.
package yads;

/**
 * Part of the ads SDK: an ad view's renderer, as its callers use it.
 * The stand-in loads no ads.
 */
public interface m62 {
}
