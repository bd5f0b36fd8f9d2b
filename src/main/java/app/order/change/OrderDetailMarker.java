/*
 * An empty interface; implementing it adds no methods, only a type to check against.
 */
package app.order.change;

public interface OrderDetailMarker {

}
