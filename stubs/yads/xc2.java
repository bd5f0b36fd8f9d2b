// Stand-in for Yandex Mobile Ads internals (not served here): xc2, a marker type with no members.
package yads;

/**
 * Part of the ads SDK: a marker type with no members, as its callers use it.
 * The stand-in loads no ads.
 */
public interface xc2 {
}
