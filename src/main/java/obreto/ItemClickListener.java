package obreto;

import android.view.View;

import kotlin.jvm.functions.Function1;

import promo.PromoItem;

/**
 * Passes a click on to the delegate's onPromoActionClick with the item captured at construction.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int variant;
    public final PromoTileAdapterDelegate delegate;
    public final PromoItem item;

    public ItemClickListener(PromoTileAdapterDelegate delegate, PromoItem item, int variant) {
        this.variant = variant;
        this.delegate = delegate;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PromoItem promoItem = this.item;
        this.delegate.getOnPromoActionClick().invoke(promoItem);
    }
}
