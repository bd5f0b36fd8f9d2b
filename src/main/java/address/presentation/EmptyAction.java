/*
 * Stateless event sent after a successful save, with one shared INSTANCE.
 */
package address.presentation;

public final class EmptyAction extends AddressEvent {
    public static final EmptyAction INSTANCE = new EmptyAction();
}
