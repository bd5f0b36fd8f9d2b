package orders.list

/**
 * An action of the orders list (load, tile tap, select for archive, animation shown) that the
 * list view model handles.
 */
interface OrdersAction
