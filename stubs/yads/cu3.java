// Stand-in for Yandex Mobile Ads internals (not served here): cu3, a load step's state.
package yads;

/**
 * Part of the ads SDK: a load step's state, as its callers use it.
 * The stand-in loads no ads.
 */
public interface cu3 {
}
