/*
 * Suspend lambdas that apply one OrderChangeAction to the state they receive. create stores the
 * state passed to invoke in receiverState. invokeSuspend then returns a copy of it: label 0 writes
 * a FlagAction's flag, and label 1 writes a StateValueAction's value and enabled fields.
 */
package app.order.change;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int label;
    /**
     * Must be a FlagAction for label 0 and a StateValueAction for any other label, or
     * invokeSuspend throws ClassCastException.
     */
    public final OrderChangeAction action;

    public StateUpdateLambda(OrderChangeAction orderChangeAction, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        action = orderChangeAction;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        switch (label) {
            case 0:
                final StateUpdateLambda lambda = new StateUpdateLambda(action, continuation, 0);
                // The incoming state is kept, so the copy starts from the state passed to invoke
                // and not from a view model.
                lambda.receiverState = obj;
                return lambda;

            default:
                final StateUpdateLambda lambda2 = new StateUpdateLambda(action, continuation, 1);
                lambda2.receiverState = obj;
                return lambda2;
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = label;
        final OrderDetailState orderDetailState = (OrderDetailState) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((StateUpdateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                final OrderDetailState state7 = (OrderDetailState) receiverState;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final boolean flag2 = ((FlagAction) action).flag;

                // The flag goes into the sixth boolean position, with 32511 as the final argument.
                return OrderDetailState.copy(state7, null, false, null, false, false, flag2, null, null, false, null, false, 32511);
            default:
                final OrderDetailState state8 = (OrderDetailState) receiverState;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                final StateValueAction stateUpdAction = (StateValueAction) action;
                // The value and enabled fields go into the copy, with 27647 as the final argument.
                return OrderDetailState.copy(state8, null, false, null, false, false, false, stateUpdAction.value, null, stateUpdAction.enabled, null, false, 27647);
        }
    }

    // Receiver state, set by create()
    public Object receiverState;
}
