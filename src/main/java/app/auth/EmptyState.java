/*
 * Provides one shared AuthEffect instance with no fields.
 */
package app.auth;

public final class EmptyState
implements AuthEffect {
    public static final EmptyState INSTANCE = new EmptyState();
}
