/*
 * DirectionsBase kind with no data, shared through INSTANCE.
 */
package app.orders2;

public final class NoArgsAction extends DirectionsBase {
    public static final NoArgsAction INSTANCE = new NoArgsAction();
}
