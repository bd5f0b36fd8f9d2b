/*
 * Defines two ContextualKind constants, each built by passing 5 to kinds.Kind.
 */
package app.serialization;

public final class ContextualKind extends kinds.Kind {

    public static final ContextualKind Kind1 = new ContextualKind(5);
    public static final ContextualKind Kind2 = new ContextualKind(5);

    public ContextualKind(int i) {
        super(i);
    }
}
