/*
 * A no-argument callback that sets the country selection view's locked flag and returns Unit.
 */
package app.ui.widgets;

import kotlin.jvm.functions.Function0;

import ru.lanlalix.ui.components.CountrySelectionView;

import kotlin.Unit;

public final class CountrySelectionToggle implements Function0 {
    public final int variant;
    public final CountrySelectionView view;

    public CountrySelectionToggle(CountrySelectionView view, int variant) {
        this.variant = variant;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 locks the view, and every other variant value unlocks it.
        switch (this.variant) {
            case 0:
                this.view.locked = true;
                return Unit.INSTANCE;
            default:
                this.view.locked = false;
                return Unit.INSTANCE;
        }
    }
}
