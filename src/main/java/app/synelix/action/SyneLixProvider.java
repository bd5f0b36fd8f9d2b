/*
 * Stores a PromoSource behind the TextStyleProvider interface and adds no behavior of its own.
 */
package app.synelix.action;

import promo.PromoSource;

import textstyle.TextStyleProvider;

public final class SyneLixProvider implements TextStyleProvider {

    public final PromoSource source;

    public SyneLixProvider(PromoSource promoSource) {
        this.source = promoSource;
    }
}
