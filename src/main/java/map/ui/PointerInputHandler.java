/*
 * Forwards pointer input to a DragObserver, with kind choosing the call. Kind 0 starts a drag at
 * the packed position with the default adjustment. Kind 1 and every other kind pass the change's
 * position delta to onDrag and then consume the change. Each call returns Unit.
 */
package map.ui;

import app.dispatch3.AdjustmentDefaults;

import geometry.PackedOffset;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import textselection.Adjustment;

import kotlin.Unit;

public final class PointerInputHandler implements Function1 {
    public final DragObserver target;
    public final int kind;

    public PointerInputHandler(DragObserver target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                long position = ((PackedOffset) obj).packed;
                Adjustment adjustment = AdjustmentDefaults.defaultAdjustment;
                this.target.onStart(position, adjustment);
                return Unit.INSTANCE;
            case 1:
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                long change = PointerEventKt.positionChange(pointerInputChange);
                this.target.onDrag(change);
                // Consumes the change after onDrag has used its delta, so other pointer handlers
                // can see that this movement was already handled.
                pointerInputChange.consume();
                return Unit.INSTANCE;
            default:
                PointerInputChange pointerInputChange2 = (PointerInputChange) obj;
                long change2 = PointerEventKt.positionChange(pointerInputChange2);
                this.target.onDrag(change2);
                pointerInputChange2.consume();
                return Unit.INSTANCE;
        }
    }
}
