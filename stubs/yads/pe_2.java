// Stand-in for Yandex Mobile Ads internals (not served here): pe_2, a value a reader gets.
package yads;

/**
 * Part of the ads SDK: a value a reader gets, as its callers use it.
 * The stand-in loads no ads.
 */
public interface pe_2 {
}
