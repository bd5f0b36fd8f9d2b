// Stand-in for Yandex Mobile Ads internals (not served here): xu5, a view an ad binds to; the one passed in is a TextView.
package yads;

/**
 * Part of the ads SDK: a view an ad binds to; the one passed in is a TextView, as its callers use it.
 * The stand-in loads no ads.
 */
public interface xu5 {
}
