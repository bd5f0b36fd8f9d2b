// Stand-in for Yandex Mobile Ads internals (not served here): nr_2, an ad's text asset.
package yads;

/**
 * Part of the ads SDK: an ad's text asset, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class nr_2 {
    /** Returns the asset's resource id; 0, as there is no asset. */
    public int b() {
        return 0;
    }

    /** Binds the asset to view; there is none, so it does nothing. */
    public void a(android.widget.TextView view) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public void a(android.animation.ValueAnimator animation) {
    }
}
