/*
 * Runs a pointer-input handler that, when enabled, builds a drag handler and a slider action over
 * the same animatable state, radius and scope. It passes them, with a dispatcher and a holder, to
 * a DragLambda that NetworkUtils.runWithContext runs against the pointer scope. The result is
 * narrowed so the caller sees either the suspension marker or Unit.
 */
package app.phone.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.actions.ActionHolder;
import app.actions.LambdaDispatcher;
import app.animation4.AnimatableValue;
import app.common.NetworkUtils;
import app.coroutine.DragLambda;
import app.coroutine.ProductSpacing;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerDragHandler implements PointerInputEventHandler {

    /**
     * When false, invoke returns Unit at once and sets up no drag handling.
     */
    public final boolean enabled;
    public final float radius;
    public final AnimatableValue state;
    public final CoroutineScope scope;

    public PointerDragHandler(boolean enabled, CoroutineScope coroutineScope, AnimatableValue animatableValue, float radius) {
        this.enabled = enabled;
        this.scope = coroutineScope;
        this.state = animatableValue;
        this.radius = radius;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object outcome;

        if (this.enabled) {
            // The action and the drag handler get the same radius, scope and state, so both drive
            // one AnimatableValue.
            SliderDragAction action = new SliderDragAction(this.radius, this.scope, this.state);
            SliderDragHandler dragHandler = new SliderDragHandler(this.radius, this.scope, this.state);
            // Value is read but not used.
            float spacing = ProductSpacing.value;
            LambdaDispatcher dispatcher = new LambdaDispatcher(15);
            ActionHolder holder = new ActionHolder(5);
            outcome = NetworkUtils.runWithContext(
                    pointerInputScope,
                    new DragLambda(
                            dispatcher,
                            dragHandler,
                            action,
                            holder,
                            null), continuation
            );
            // A result of COROUTINE_SUSPENDED passes back up so the coroutine can resume later;
            // any other result is replaced by Unit.
            if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                outcome = Unit.INSTANCE;
            }
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
