// Stand-in for Yandex Mobile Ads internals (not served here): ne_2, a reader's source.
package yads;

/**
 * Part of the ads SDK: a reader's source, as its callers use it.
 * The stand-in loads no ads.
 */
public interface ne_2 {
}
