// Stand-in for Yandex Mobile Ads internals (not served here): wu5, something that binds a view.
package yads;

/**
 * Part of the ads SDK: something that binds a view, as its callers use it.
 * The stand-in loads no ads.
 */
public interface wu5 {
    /** Binds view. */
    void b(xu5 view);
}
