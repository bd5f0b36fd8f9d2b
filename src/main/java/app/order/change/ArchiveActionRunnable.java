/*
 * Runs one reaction on OrderDetailViewModel as an RxJava Action, chosen by caseIndex. Cases 0 and
 * 2 send NavigationEvent(false, true) into the view model's event channel. Cases 1 and 3 reload
 * the order whose id is in the current uiState, then show a string-resource message. Case 4, cases
 * 6 and 7, the default branch and case 5 (only when editImmediately is false) each launch an
 * OrderDetailSuspendLambda with its own label in viewModelScope.
 */
package app.order.change;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.delivery.NavigationEvent;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import ru.lanlalix.recipient.R;

public final class ArchiveActionRunnable implements Action {
    /**
     * Selects the branch in run; any value above 7 or below 0 reaches the default launch.
     */
    public final int caseIndex;
    public final OrderDetailViewModel viewModel;

    public ArchiveActionRunnable(OrderDetailViewModel orderDetailViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = orderDetailViewModel;
    }

    public final void run() {
        switch (this.caseIndex) {
            case 0:
                this.viewModel.eventChannel.send(new NavigationEvent(false, true));
                return;
            case 1:
                OrderDetailViewModel orderDetailViewModel = this.viewModel;
                // checkNotNull throws a NullPointerException when the state holds no order id, so
                // neither the reload nor the message happens.
                String orderId = ((OrderDetailState) orderDetailViewModel.uiState.getValue()).orderId;
                Intrinsics.checkNotNull(orderId);
                // The reload is started before the message is shown; the false and 6 arguments go
                // to loadOrder as they are.
                OrderDetailViewModel.loadOrder(orderDetailViewModel, orderId, false, 6);
                orderDetailViewModel.showMessage(orderDetailViewModel.eventSink.getString(R.string.message_order_removed_from_archive));
                return;
            case 2:
                OrderDetailViewModel orderDetailViewModel2 = this.viewModel;
                orderDetailViewModel2.eventChannel.send(new NavigationEvent(false, true));
                return;
            case 3:
                OrderDetailViewModel orderDetailViewModel3 = this.viewModel;
                String orderId2 = ((OrderDetailState) orderDetailViewModel3.uiState.getValue()).orderId;
                Intrinsics.checkNotNull(orderId2);
                OrderDetailViewModel.loadOrder(orderDetailViewModel3, orderId2, false, 6);
                orderDetailViewModel3.showMessage(orderDetailViewModel3.eventSink.getString(R.string
                        .message_order_added_to_archive));
                return;
            case 4:
                OrderDetailViewModel orderDetailViewModel13 = this.viewModel;
                // Launching in viewModelScope ties the work to the view model's lifetime, and run
                // returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(orderDetailViewModel13), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderDetailSuspendLambda(orderDetailViewModel13, null, 1));
                return;
            case 5:
                OrderDetailViewModel orderDetailViewModel14 = this.viewModel;
                // Case 5 does nothing when editImmediately is set; otherwise it launches label 4.
                if (!((OrderDetailState) orderDetailViewModel14.uiState.getValue()).editImmediately) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(orderDetailViewModel14), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderDetailSuspendLambda(orderDetailViewModel14, null, 4));
                    return;
                }
                return;
            case 6:
                OrderDetailViewModel orderDetailViewModel4 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(orderDetailViewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderDetailSuspendLambda(orderDetailViewModel4, null, 13));
                return;
            case 7:
                OrderDetailViewModel orderDetailViewModel10 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(orderDetailViewModel10), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderDetailSuspendLambda(orderDetailViewModel10, null, 16));
                return;
            // Any index not listed above launches label 19.
            default:
                OrderDetailViewModel orderDetailViewModel11 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(orderDetailViewModel11), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderDetailSuspendLambda(orderDetailViewModel11, null, 19));
                return;
        }
    }
}
