// Stand-in for Yandex Mobile Ads internals (not served here): s22, an ad view's slot.
package yads;

/**
 * Part of the ads SDK: an ad view's slot, as its callers use it.
 * The stand-in loads no ads.
 */
public interface s22 {
}
