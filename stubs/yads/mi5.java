// Stand-in for Yandex Mobile Ads internals (not served here): mi5, a type its callers pass, cast to or implement (no members are called).
package yads;

/**
 * Part of the ads SDK: a type its callers pass, cast to or implement (no members are called), as its callers use it.
 * The stand-in loads no ads.
 */
public interface mi5 {
}
