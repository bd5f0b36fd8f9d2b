// Stand-in for Yandex Mobile Ads internals (not served here): fs2, an ad view's layout spec.
package yads;

/**
 * Part of the ads SDK: an ad view's layout spec, as its callers use it.
 * The stand-in loads no ads.
 */
public interface fs2 {
}
