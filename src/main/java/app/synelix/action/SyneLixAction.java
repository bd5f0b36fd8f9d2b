/*
 * Holds the two fragment actions used by the tile screen in one Function0, and the id picks which
 * runs: one navigates back, the other requests the promo.
 */
package app.synelix.action;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import navigation.NavControllerProvider;

import ru.lanlalix.features.order.tiles.push.SyneLixActionFragment;

public final class SyneLixAction implements Function0 {

    // 0 navigates up, anything else loads the promo
    public final int id;

    public final SyneLixActionFragment fragment;

    public SyneLixAction(SyneLixActionFragment syneLixActionFragment, int i2) {
        this.id = i2;
        this.fragment = syneLixActionFragment;
    }

    @Override
    public final Object invoke() {
        int i2 = this.id;
        Unit unit = Unit.INSTANCE;
        SyneLixActionFragment syneLixActionFragment = this.fragment;
        switch (i2) {
            case 0: {
                KProperty[] attributes = SyneLixActionFragment.attributes;
                NavControllerProvider.navControllerOf(syneLixActionFragment).navigateUp();
                return unit;
            }
            default: {
                KProperty[] attributes2 = SyneLixActionFragment.attributes;
                SyneLixActionViewModel viewModel = syneLixActionFragment.getViewModel();
                String promoSource = syneLixActionFragment.getPromoSource();
                // The flag is true when the fragment arguments carry no promo id, and it is passed
                // to fetchPromo together with the promo source.
                boolean z = ((SyneLixActionFragmentArgs) syneLixActionFragment.argsViewModel.getValue()).promoId == null;
                // No new fetch starts while the view model reports a load in progress, so repeated
                // invocations during a load are ignored.
                if (!viewModel.isLoading) {
                    viewModel.fetchPromo(promoSource, z);
                }
                return unit;
            }
        }
    }
}
