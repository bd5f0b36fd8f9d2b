package app.ui.widgets;

import lp.a_2;

import ru.lanlalix.ui.components.CountrySelectionView;

import wo.z_2;

/**
 * Variant 0 locks the country selection view; any other variant unlocks it. Both return z_2.a.
 */
public final class CountrySelectionToggle implements a_2 {
    public final int variant;
    public final CountrySelectionView view;

    public CountrySelectionToggle(CountrySelectionView view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.view.locked = true;
                return z_2.a;
            default:
                this.view.locked = false;
                return z_2.a;
        }
    }
}
