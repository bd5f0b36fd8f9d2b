/*
 * Zero-argument callback that ends a drag on a DragObserver: kind 0 calls onStop and any other
 * kind calls onCancel; each call returns Unit.
 */
package map.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StopCancelCallback implements Function0 {
    public final DragObserver target;
    public final int kind;

    public StopCancelCallback(DragObserver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                this.target.onStop();
                break;
            default:
                this.target.onCancel();
                break;
        }
        return Unit.INSTANCE;
    }
}
