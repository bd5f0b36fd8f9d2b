// Stand-in for Yandex Mobile Ads internals (not served here): ci4, a predicate over a request.
package yads;

/**
 * Part of the ads SDK: a predicate over a request, as its callers use it.
 * The stand-in loads no ads.
 */
public interface ci4 {
    /** Tells whether request matches. */
    boolean a(dh4 request);
}
