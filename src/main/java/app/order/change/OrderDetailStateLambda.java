/*
 * Suspend lambdas that build a new OrderDetailState from the view model's current uiState, with
 * label 0 to 3 choosing the variant. invoke makes a fresh instance through create and runs it once
 * with Unit. Label 1 passes true for the last boolean and the other labels pass false, so labels
 * 0, 2 and 3 give the same copy.
 */
package app.order.change;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OrderDetailStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into each fresh instance by create; any value above 2 behaves like 3.
     */
    public final int label;
    public final OrderDetailViewModel viewModel;

    public OrderDetailStateLambda(OrderDetailViewModel orderDetailViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.viewModel = orderDetailViewModel;
    }

    /**
     * The incoming state is dropped here, so invokeSuspend reads uiState instead of the value it
     * was handed.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new OrderDetailStateLambda(this.viewModel, continuation, 0);
            case 1:
                return new OrderDetailStateLambda(this.viewModel, continuation, 1);
            case 2:
                return new OrderDetailStateLambda(this.viewModel, continuation, 2);
            default:
                return new OrderDetailStateLambda(this.viewModel, continuation, 3);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        OrderDetailState orderDetailState = (OrderDetailState) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Every label takes the same path: a new instance from create runs once with Unit
                // as its resume value.
                return ((OrderDetailStateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((OrderDetailStateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((OrderDetailStateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OrderDetailStateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        OrderDetailViewModel orderDetailViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value before any state is built; the Unit passed by
                // invoke does not trigger it.
                ResultKt.throwOnFailure(obj);
                // There is no suspension point, so the copy is returned from the first run.
                return OrderDetailState.copy((OrderDetailState) orderDetailViewModel.uiState.getValue(), null, false, null, false, false, false, null, null, false, null, false, 16383);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // This is the only label that passes true for the last boolean argument.
                return OrderDetailState.copy((OrderDetailState) orderDetailViewModel.uiState.getValue(), null, false, null, false, false, false, null, null, false, null, true, 16383);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return OrderDetailState.copy((OrderDetailState) orderDetailViewModel.uiState.getValue(), null, false, null, false, false, false, null, null, false, null, false, 16383);
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return OrderDetailState.copy((OrderDetailState) orderDetailViewModel.uiState.getValue(), null, false, null, false, false, false, null, null, false, null, false, 16383);
        }
    }
}
