// Stand-in for Yandex Mobile Ads internals (not served here): tf1, a value handed to a view step.
package yads;

/**
 * Part of the ads SDK: a value handed to a view step, as its callers use it.
 * The stand-in loads no ads.
 */
public interface tf1 {
}
