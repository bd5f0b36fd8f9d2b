/*
 * A ProfileAction carrying one boolean, set once in the constructor.
 */
package app.flow;

public final class FlagState implements ProfileAction {
    public final boolean value;
    public FlagState(boolean value) {
        this.value = value;
    }
}
