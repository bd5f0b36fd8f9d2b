/*
 * Suspend lambdas that put a prepared list of order items into a copy of the view model's current
 * uiState. invoke makes a fresh instance through create and runs it once with Unit. Labels 0, 1
 * and 2 run identical branches, so the label changes nothing in the result.
 */
package app.order.change;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;

public final class OrderItemsUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int label;
    public final OrderDetailViewModel viewModel;
    /**
     * The list placed into the new state; create hands this same reference to every fresh
     * instance.
     */
    public final ArrayList orderItems;

    public OrderItemsUpdateLambda(OrderDetailViewModel orderDetailViewModel, ArrayList arrayList, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.viewModel = orderDetailViewModel;
        this.orderItems = arrayList;
    }

    /**
     * The state argument is ignored; the result depends only on the view model's current uiState
     * and orderItems.
     */
    public final Continuation create(Object orderDetailState, Continuation continuation) {
        switch (this.label) {
            case 0:
                ArrayList orderItems = this.orderItems;
                return new OrderItemsUpdateLambda(this.viewModel, orderItems, continuation, 0);
            case 1:
                ArrayList orderItems2 = this.orderItems;
                return new OrderItemsUpdateLambda(this.viewModel, orderItems2, continuation, 1);
            default:
                ArrayList orderItems3 = this.orderItems;
                return new OrderItemsUpdateLambda(this.viewModel, orderItems3, continuation, 2);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        OrderDetailState orderDetailState = (OrderDetailState) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((OrderItemsUpdateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((OrderItemsUpdateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((OrderItemsUpdateLambda) create(orderDetailState, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        OrderDetailViewModel orderDetailViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failed resume value; the Unit passed by invoke does
                // not trigger it.
                ResultKt.throwOnFailure(obj);
                // Copies the current uiState with orderItems as the first argument and 32766 as
                // the last, and returns it without suspending.
                return OrderDetailState.copy((OrderDetailState) orderDetailViewModel.uiState.getValue(), this.orderItems, false, null, false, false, false, null, null, false, null, false, 32766);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return OrderDetailState.copy((OrderDetailState) orderDetailViewModel.uiState.getValue(), this.orderItems, false, null, false, false, false, null, null, false, null, false, 32766);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return OrderDetailState.copy((OrderDetailState) orderDetailViewModel.uiState.getValue(), this.orderItems, false, null, false, false, false, null, null, false, null, false, 32766);
        }
    }
}
