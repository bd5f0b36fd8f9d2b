/*
 * Abstract kinds.Kind subclass that only forwards its int to super.
 */
package app.serialization;

public abstract class KindBase extends kinds.Kind {
    public KindBase(int i) {
        super(i);
    }
}
