/*
 * Stateless snackbar effect, shared through INSTANCE.
 */
package orders.list;

public final class EmptyState implements SnackbarEffect {
    public static final EmptyState INSTANCE = new EmptyState();
}
