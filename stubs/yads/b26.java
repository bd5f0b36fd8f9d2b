// Stand-in for Yandex Mobile Ads internals (not served here): b26, a closeable's target.
package yads;

/**
 * Part of the ads SDK: a closeable's target, as its callers use it.
 * The stand-in loads no ads.
 */
public interface b26 {
}
