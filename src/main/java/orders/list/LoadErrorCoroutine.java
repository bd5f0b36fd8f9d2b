/*
 * Suspend lambda that folds a load failure into the orders state, in one of two forms picked by
 * variant. Variant 0 adds only a snackbar message built from the default error text and the
 * error's localized message. Any other variant also sets the empty-list message and uses the
 * default title, with the error's message as the body or the default text when that message is
 * null. create and invoke carry the variant, view model and error into a fresh instance, and each
 * run returns the new state without suspending.
 */
package orders.list;

import kotlin.coroutines.Continuation;
import app.device.StringResolver;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import snackbar.SnackbarType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import message.MessageData;
import ru.lanlalix.recipient.R;
import kotlin.Unit;

public final class LoadErrorCoroutine extends SuspendLambda implements Function2 {
    /**
     * Previous OrdersState stored by create before invokeSuspend reads it.
     */
    public Object state;
    public final Throwable error;
    public final OrdersListViewModel store;
    /**
     * 0 selects the message-only form and any other value the form that also sets the empty
     * message; create turns every non-zero value into 1.
     */
    public final int variant;

    public LoadErrorCoroutine(OrdersListViewModel store, Throwable error, Continuation continuation, int variant) {
        this.variant = variant;
        this.store = store;
        this.error = error;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0: {
                LoadErrorCoroutine coroutine = new LoadErrorCoroutine(store, error, continuation, 0);
                coroutine.state = value;
                return coroutine;
            }
            default: {
                LoadErrorCoroutine coroutine = new LoadErrorCoroutine(store, error, continuation, 1);
                coroutine.state = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (variant) {
            case 0:
                OrdersState ordersState = (OrdersState) value;
                Continuation continuation = (Continuation) completion;
                return ((LoadErrorCoroutine) create(ordersState, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                OrdersState ordersState2 = (OrdersState) value;
                Continuation continuation2 = (Continuation) completion;
                return ((LoadErrorCoroutine) create(ordersState2, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Throwable error = this.error;
        OrdersListViewModel store = this.store;
        switch (variant) {
            case 0: {
                OrdersState prevState = (OrdersState) this.state;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The default error message takes the position that holds the title in the other
                // variant, followed by the error's localized message; items and the empty message
                // are passed as null and every flag as false.
                return OrdersState.copy(prevState, null,
                        new MessageData(store.strings.getString(R.string.default_error_message), error.getLocalizedMessage(),
                                SnackbarType.SNACKBAR, true, 8),
                        null, false, false, false, false, false, null, 509);
            }
            default: {
                OrdersState prevState = (OrdersState) this.state;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Built with false, so the non-compact message is used whatever the screen shows.
                EmptyOrdersMessage emptyMessage = store.buildEmptyMessage(false);
                StringResolver strings = store.strings;
                String title = strings.getString(R.string.default_error_title);
                // Uses getMessage here, where variant 0 uses getLocalizedMessage; either returns
                // null for an error created without a message.
                String message = error.getMessage();
                // Fall back to the default text when the error carries no message
                MessageData messageData = new MessageData(title,
                        message == null ? strings.getString(R.string.default_error_message) : message,
                        SnackbarType.SNACKBAR, true, 8);
                // Items are passed as null while the snackbar and the empty message are set in the
                // same copy.
                return OrdersState.copy(prevState, null, messageData, emptyMessage, false, false, false, false, false, null, 377);
            }
        }
    }
}
