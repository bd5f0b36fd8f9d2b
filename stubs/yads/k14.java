// Stand-in for Yandex Mobile Ads internals (not served here): k14, an ad load step.
package yads;

/**
 * Part of the ads SDK: an ad load step, with just the members its callers use.
 * The stand-in loads no ads and calls no network, so every step here is empty.
 */
public class k14 {
    /** Does nothing, as no ad is ever loaded here. */
    public void a(l14 input, cu3 state, r04 result) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public void b(l14 input, cu3 state, r04 result) {
    }

    /** Does nothing, as no ad is ever loaded here. */
    public void c(l14 input, cu3 state, r04 result) {
    }
}
