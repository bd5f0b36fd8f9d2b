/*
 * Four PolymorphicKind constants, all built through PolymorphicKindBase from the same argument.
 */
package app.serialization;

public final class PolymorphicKind extends PolymorphicKindBase {

    /**
     * Each constant passes 5, so the argument alone does not tell them apart.
     */
    public static final PolymorphicKind Kind1 = new PolymorphicKind(5);
    public static final PolymorphicKind Kind2 = new PolymorphicKind(5);
    public static final PolymorphicKind Kind3 = new PolymorphicKind(5);
    public static final PolymorphicKind Kind4 = new PolymorphicKind(5);

    public PolymorphicKind(int i) {
        super(i);
    }
}
