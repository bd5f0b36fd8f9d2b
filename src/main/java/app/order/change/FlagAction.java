/*
 * An order change action that carries one boolean, which StateUpdateLambda label 0 copies into
 * state.
 */
package app.order.change;

public final class FlagAction implements OrderChangeAction {
    public final boolean flag;

    public FlagAction(boolean z) {
        this.flag = z;
    }
}
