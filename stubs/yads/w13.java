// Stand-in for Yandex Mobile Ads internals (not served here): w13, a mapped value.
package yads;

/**
 * Part of the ads SDK: a mapped value, as its callers use it.
 * The stand-in loads no ads.
 */
public interface w13 {
}
