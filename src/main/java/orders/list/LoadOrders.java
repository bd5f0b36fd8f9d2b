/*
 * Action to load orders with no fields: every instance equals every other and all share one hash,
 * and toString reports a forced tiles update as true.
 */
package orders.list;

public final class LoadOrders implements OrdersAction {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadOrders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "LoadOrders(tilesForceUpdate=true)";
    }
}
