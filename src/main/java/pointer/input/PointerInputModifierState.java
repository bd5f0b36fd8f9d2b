/*
 * Pointer input node that creates its InputHandler at construction with itself as owner. It also
 * keeps a callback, an attached flag, a coordinator and a touch-event function, which stay unset
 * until assigned.
 */
package pointer.input;

import android.view.MotionEvent;

import callback.InputCallback;
import handler.InputHandler;
import kotlin.jvm.functions.Function1;
import node.InputNode;

public final class PointerInputModifierState implements InputNode {
    public final InputHandler pointerInputHandler;
    public InputCallback callback;
    public boolean attached;
    public TouchEventCallback coordinator;
    public Function1<MotionEvent, Boolean> onTouchEvent;

    public PointerInputModifierState() {
        pointerInputHandler = new InputHandler(this);
    }
}
