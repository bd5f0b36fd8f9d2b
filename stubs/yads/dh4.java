// Stand-in for Yandex Mobile Ads internals (not served here): dh4, a request a predicate checks.
package yads;

/**
 * Part of the ads SDK: a request a predicate checks, as its callers use it.
 * The stand-in loads no ads.
 */
public interface dh4 {
}
