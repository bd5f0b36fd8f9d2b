/*
 * A click listener for the search toolbar. Variant 0 calls setSearchState with all three flags
 * true, and any other variant clears the toolbar text by setting an empty string.
 */
package app.ui.widgets;

import android.view.View;

import ru.lanlalix.ui.components.DpdSearchToolbar;

import kotlin.reflect.KProperty;

public final class SearchToolbarClickListener implements View.OnClickListener {
    public final int variant;
    public final DpdSearchToolbar toolbar;

    public SearchToolbarClickListener(DpdSearchToolbar toolbar, int variant) {
        this.variant = variant;
        this.toolbar = toolbar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Every variant value other than 0 takes the text-clearing branch.
        switch (this.variant) {
            case 0:
                KProperty[] kPropertyArr = DpdSearchToolbar.propertyDelegates;
                this.toolbar.setSearchState(true, true, true);
                break;
            default:
                KProperty[] kPropertyArr2 = DpdSearchToolbar.propertyDelegates;
                this.toolbar.setText("");
                break;
        }
    }
}
