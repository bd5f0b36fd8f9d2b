/*
 * A ProfileAction carrying one boolean, set once in the constructor.
 */
package app.flow;

public final class OtherFlagState implements ProfileAction {
    public final boolean value;
    public OtherFlagState(boolean value) {
        this.value = value;
    }
}
