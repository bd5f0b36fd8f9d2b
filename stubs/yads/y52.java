// Stand-in for Yandex Mobile Ads internals (not served here): y52, an ad view's item.
package yads;

/**
 * Part of the ads SDK: an ad view's item, as its callers use it.
 * The stand-in loads no ads.
 */
public interface y52 {
}
