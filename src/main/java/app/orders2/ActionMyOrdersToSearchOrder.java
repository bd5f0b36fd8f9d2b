/*
 * Navigation directions from the orders container to the search order screen. The orderNumber
 * argument always carries null.
 */
package app.orders2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import ru.lanlalix.recipient.R;

public final class ActionMyOrdersToSearchOrder implements NavDirections {
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", null);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_myOrdersContainerFragment_to_searchOrderFragment;
    }

    /**
     * All instances are equal, so hashCode returns the constant 0 to stay consistent with equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof ActionMyOrdersToSearchOrder;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "ActionMyOrdersContainerFragmentToSearchOrderFragment(orderNumber=null)";
    }
}
