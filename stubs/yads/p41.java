// Stand-in for Yandex Mobile Ads internals (not served here): p41, a view's settings.
package yads;

/**
 * Part of the ads SDK: a view's settings, as its callers use it.
 * The stand-in loads no ads.
 */
public interface p41 {
}
