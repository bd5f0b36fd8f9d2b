/*
 * Shared PrimitiveKind instance, built with 5 like every kind here.
 */
package app.serialization;

public final class PrimitiveKind extends kinds.Kind {

    public static final PrimitiveKind Instance = new PrimitiveKind(5);

    public PrimitiveKind(int i) {
        super(i);
    }
}
