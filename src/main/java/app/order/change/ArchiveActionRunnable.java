package app.order.change;

import androidx.lifecycle.g1_2;
import app.coroutines.CoroutineFactory;
import app.delivery.NavigationEvent;
import app.functional.CompletionAction;
import checks.ParamChecks;
import ru.lanlalix.recipient.R;

/**
 * Completion action on the view model; caseIndex picks which follow-up runs.
 */
public final class ArchiveActionRunnable implements CompletionAction {
    public final int caseIndex;
    public final OrderDetailViewModel viewModel;

    public ArchiveActionRunnable(OrderDetailViewModel orderDetailViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = orderDetailViewModel;
    }

    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // Indexes 0 and 2 send the same NavigationEvent.
                this.viewModel.eventChannel.send(new NavigationEvent(false, true));
                return;
            case 1:
                OrderDetailViewModel orderDetailViewModel = this.viewModel;
                String orderId = ((OrderDetailState) orderDetailViewModel.uiState.getValue()).orderId;
                // The state must already hold an orderId; a null value fails here before any
                // reload.
                ParamChecks.checkNotNull(orderId);
                // Reloads the order before the message is shown; indexes 1 and 3 differ only in
                // the message text.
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
                ParamChecks.checkNotNull(orderId2);
                OrderDetailViewModel.loadOrder(orderDetailViewModel3, orderId2, false, 6);
                orderDetailViewModel3.showMessage(orderDetailViewModel3.eventSink.getString(R.string
                        .message_order_added_to_archive));
                return;
            case 4:
                OrderDetailViewModel orderDetailViewModel13 = this.viewModel;
                // Launched in the view model's scope, so the work is tied to that scope's lifetime
                // rather than to this call.
                CoroutineFactory.launch(g1_2.j(orderDetailViewModel13), null, new OrderDetailSuspendLambda(orderDetailViewModel13, null, 1), 3);
                return;
            case 5:
                OrderDetailViewModel orderDetailViewModel14 = this.viewModel;
                // Does nothing when editImmediately is set.
                if (!((OrderDetailState) orderDetailViewModel14.uiState.getValue()).editImmediately) {
                    CoroutineFactory.launch(g1_2.j(orderDetailViewModel14), null, new OrderDetailSuspendLambda(orderDetailViewModel14, null, 4), 3);
                    return;
                }
                return;
            case 6:
                OrderDetailViewModel orderDetailViewModel4 = this.viewModel;
                CoroutineFactory.launch(g1_2.j(orderDetailViewModel4), null, new OrderDetailSuspendLambda(orderDetailViewModel4, null, 13), 3);
                return;
            case 7:
                OrderDetailViewModel orderDetailViewModel10 = this.viewModel;
                CoroutineFactory.launch(g1_2.j(orderDetailViewModel10), null, new OrderDetailSuspendLambda(orderDetailViewModel10, null, 16), 3);
                return;
            default:
                // Every index above 7 takes this branch.
                OrderDetailViewModel orderDetailViewModel11 = this.viewModel;
                CoroutineFactory.launch(g1_2.j(orderDetailViewModel11), null, new OrderDetailSuspendLambda(orderDetailViewModel11, null, 19), 3);
                return;
        }
    }
}
