/*
 * Nine StructureKind constants built through KindBase; the class adds no fields and only forwards
 * its constructor argument.
 */
package app.serialization;

public final class StructureKind extends KindBase {

    /**
     * All nine pass 5, so each is a separate object that the argument alone does not distinguish.
     */
    public static final StructureKind Kind1 = new StructureKind(5);
    public static final StructureKind Kind2 = new StructureKind(5);
    public static final StructureKind Kind3 = new StructureKind(5);
    public static final StructureKind Kind4 = new StructureKind(5);
    public static final StructureKind Kind5 = new StructureKind(5);
    public static final StructureKind Kind6 = new StructureKind(5);
    public static final StructureKind Kind7 = new StructureKind(5);
    public static final StructureKind Kind8 = new StructureKind(5);
    public static final StructureKind Kind9 = new StructureKind(5);

    public StructureKind(int i) {
        super(i);
    }
}
