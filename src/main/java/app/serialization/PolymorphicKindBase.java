/*
 * Abstract kinds.Kind subclass that only forwards its int to super.
 */
package app.serialization;

public abstract class PolymorphicKindBase extends kinds.Kind {
    public PolymorphicKindBase(int i) {
        super(i);
    }
}
