/*
 * Suspend lambda whose variant selects one of four state updates around loading orders, each
 * returning a copy of the previous OrdersState without suspending. Variant 0 lists the current
 * orders with a progress item at the end, and 1 turns on the one loading indicator that matches
 * the view model's refresh mode. Variant 2 turns that indicator off and leaves the others as they
 * were. Any other value sets a flag that is true only when the search query is empty, and create
 * turns every value above 2 into 3.
 */
package orders.list;

import kotlin.coroutines.Continuation;
import app.ui.model.ProgressModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ui.text.RefreshMode;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LoadOrdersCoroutine extends SuspendLambda implements Function2 {
    /**
     * Fixed per instance; create, invoke and invokeSuspend each switch on it with the same cases.
     */
    public final int variant;
    /**
     * Previous OrdersState stored by create before invokeSuspend reads it.
     */
    public Object state;
    public final OrdersListViewModel store;

    public LoadOrdersCoroutine(OrdersListViewModel ordersListViewModel, Continuation continuation, int variant) {
        this.variant = variant;
        this.store = ordersListViewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                LoadOrdersCoroutine loadOrdersCoroutine = new LoadOrdersCoroutine(this.store, continuation, 0);
                loadOrdersCoroutine.state = value;
                return loadOrdersCoroutine;
            case 1:
                LoadOrdersCoroutine loadOrdersCoroutine2 = new LoadOrdersCoroutine(this.store, continuation, 1);
                loadOrdersCoroutine2.state = value;
                return loadOrdersCoroutine2;
            case 2:
                LoadOrdersCoroutine loadOrdersCoroutine3 = new LoadOrdersCoroutine(this.store, continuation, 2);
                loadOrdersCoroutine3.state = value;
                return loadOrdersCoroutine3;
            default:
                LoadOrdersCoroutine loadOrdersCoroutine4 = new LoadOrdersCoroutine(this.store, continuation, 3);
                loadOrdersCoroutine4.state = value;
                return loadOrdersCoroutine4;
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (this.variant) {
            case 0:
                OrdersState prevState = (OrdersState) value;
                Continuation continuation = (Continuation) completion;
                // Every branch does the same thing: it runs a new instance, so this instance is
                // left unchanged.
                return ((LoadOrdersCoroutine) create(prevState, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                OrdersState prevState2 = (OrdersState) value;
                Continuation continuation2 = (Continuation) completion;
                return ((LoadOrdersCoroutine) create(prevState2, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                OrdersState prevState3 = (OrdersState) value;
                Continuation continuation3 = (Continuation) completion;
                return ((LoadOrdersCoroutine) create(prevState3, continuation3)).invokeSuspend(Unit.INSTANCE);
            default:
                OrdersState prevState4 = (OrdersState) value;
                Continuation continuation4 = (Continuation) completion;
                return ((LoadOrdersCoroutine) create(prevState4, continuation4)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        // Value written to the refreshing flag in variant 2 when the mode is SWIPE_TO_REFRESH; it
        // stays false.
        boolean stopped = false;
        OrdersListViewModel store = this.store;
        switch (variant) {
            case 0: {
                OrdersState prevState = (OrdersState) this.state;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                List items = store.toListItems(store.orders);
                // A new list, so the progress item is not added to the list returned by
                // toListItems; three orders give four entries, the last a ProgressModel.
                ArrayList withProgress = new ArrayList<>();
                withProgress.addAll((Collection) items);
                withProgress.add(new ProgressModel());
                return OrdersState.copy(prevState, withProgress, null, null, false, false, false, false, false, null, 510);
            }
            case 1: {
                OrdersState prevState = (OrdersState) this.state;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Turn on only the indicator matching the current refresh mode
                RefreshMode mode = store.refreshMode;
                // The mode is compared with three different constants, so at most one of these
                // flags is true; RECYCLER gives false, true, false, and the flag before them is
                // set to false.
                return OrdersState.copy(prevState, null, null, null, false, mode == RefreshMode.FULL_SCREEN, mode == RefreshMode.RECYCLER,
                        mode == RefreshMode.SWIPE_TO_REFRESH, false, null, 399);
            }
            case 2: {
                OrdersState prevState = (OrdersState) this.state;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Turn off the indicator matching the current refresh mode, keep the others
                RefreshMode mode = store.refreshMode;
                // In FULL_SCREEN mode, full-screen loading becomes false while recycler loading
                // and refreshing keep their earlier values; in SWIPE_TO_REFRESH mode, only
                // refreshing becomes false.
                return OrdersState.copy(prevState, null, null, null, false, mode == RefreshMode.FULL_SCREEN ? false : prevState.isFullScreenLoading,
                        mode == RefreshMode.RECYCLER ? false : prevState.isRecyclerLoading, mode != RefreshMode.SWIPE_TO_REFRESH ? prevState.isRefreshing : stopped, false, null,
                        399);
            }
            default: {
                OrdersState prevState = (OrdersState) this.state;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // True only for a zero-length query, so an empty search gives true and "a" gives
                // false; the other booleans are passed as false.
                return OrdersState.copy(prevState, null, null, null, store.searchState.query.length() == 0, false, false, false, false, null, 503);
            }
        }
    }
}
