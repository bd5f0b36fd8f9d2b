// Stand-in for Yandex Mobile Ads internals (not served here): r04, a load step's result.
package yads;

/**
 * Part of the ads SDK: a load step's result, as its callers use it.
 * The stand-in loads no ads.
 */
public interface r04 {
}
