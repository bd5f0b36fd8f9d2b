// Stand-in for Yandex Mobile Ads internals (not served here): bp1, an ad view's value.
package yads;

/**
 * Part of the ads SDK: an ad view's value, as its callers use it.
 * The stand-in loads no ads.
 */
public interface bp1 {
}
