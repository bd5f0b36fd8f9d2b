// Stand-in for Yandex Mobile Ads internals (not served here): l14, a load step's input.
package yads;

/**
 * Part of the ads SDK: a load step's input, as its callers use it.
 * The stand-in loads no ads.
 */
public interface l14 {
}
