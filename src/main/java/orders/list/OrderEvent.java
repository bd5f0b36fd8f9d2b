/*
 * Three shared action instances; the class adds no fields or equals, so they are told apart by
 * identity.
 */
package orders.list;

public final class OrderEvent implements OrdersAction {
    public static final OrderEvent Dismiss = new OrderEvent();
    public static final OrderEvent Retry = new OrderEvent();
    public static final OrderEvent Refresh = new OrderEvent();
}
