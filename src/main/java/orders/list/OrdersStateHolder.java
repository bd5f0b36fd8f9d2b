/*
 * Snackbar effect that carries one AppUtils reference, set at construction and never reassigned.
 */
package orders.list;

import app.util2.AppUtils;

public final class OrdersStateHolder implements SnackbarEffect {
    public final AppUtils source;

    public OrdersStateHolder(AppUtils appUtils) {
        this.source = appUtils;
    }
}
