/*
 * Provides the composable body of the order detail fragment as a (Composer, Int) function, with
 * two steps chosen by caseIndex. Index 0 wraps, through ScreenTheme.wrap, a composableLambda
 * holding this same class at index 1. Index 1 gathers the view model, the child FragmentManager,
 * the order id and the editImmediately flag, remembers four OrderDetailTwoEventHandler instances
 * and passes them all to OrderDetailScreen. Both steps skip their work when the low changed bits
 * equal 2 and the composer is skipping.
 */
package app.order.change;

import androidx.fragment.app.FragmentManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.ScreenTheme;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import ru.lanlalix.features.orderDetail.presentation2.OrderDetailTwoFragment;

public final class OrderDetailContentLambda implements Function2 {
    /**
     * 0 renders the themed wrapper; any other value renders the screen itself.
     */
    public final int caseIndex;
    public final OrderDetailTwoFragment fragment;

    public OrderDetailContentLambda(OrderDetailTwoFragment orderDetailTwoFragment, int i) {
        this.caseIndex = i;
        this.fragment = orderDetailTwoFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The group runs when the low two bits differ from 2 or the composer is not
                // skipping; otherwise it is skipped.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = composer;
                if (z || !composerImpl.getSkipping()) {
                    // The inner content is this same class with index 1, held through
                    // composableLambda.
                    ScreenTheme.wrap(ComposableLambdaKt.composableLambda(composerImpl, 94766124, true, new OrderDetailContentLambda(this.fragment, 1)), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                OrderDetailTwoFragment orderDetailTwoFragment = this.fragment;
                // This lazy holds the OrderDetailTwoFragmentArgs that supply orderId and
                // editImmediately below.
                Lazy lifecycleState = orderDetailTwoFragment.viewModelDelegate;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                Composer composerImpl2 = composer2;
                if (z2 || !composerImpl2.getSkipping()) {

                // The view model comes from the fragment's Lazy, so the same instance is returned
                // on every later recomposition.
                OrderDetailViewModel viewModel = (OrderDetailViewModel) ((Lazy) orderDetailTwoFragment.viewModelLazy).getValue();
                FragmentManager childFragmentManager = orderDetailTwoFragment.getChildFragmentManager();
                String orderId = ((OrderDetailTwoFragmentArgs) lifecycleState.getValue()).getOrderId();
                boolean z3 = ((OrderDetailTwoFragmentArgs) lifecycleState.getValue()).getEditImmediately();

                // Each handler is remembered and recreated only when the fragment changed
                boolean changed = composerImpl2.changed(orderDetailTwoFragment);
                // rememberedValue reads slots by position, so the four remember blocks must keep
                // this order, or each call would get another handler's slot.
                Object state = composerImpl2.rememberedValue();
                Object stateVal = Composer.Companion.getEmpty();
                if (changed || state == stateVal) {
                    state = new OrderDetailTwoEventHandler(orderDetailTwoFragment, 0);

                    composerImpl2.updateRememberedValue(state);
                }

                boolean changed2 = composerImpl2.changed(orderDetailTwoFragment);
                Object state2 = composerImpl2.rememberedValue();
                if (changed2 || state2 == stateVal) {
                    state2 = new OrderDetailTwoEventHandler(orderDetailTwoFragment, 1);

                    composerImpl2.updateRememberedValue(state2);
                }


                boolean changed3 = composerImpl2.changed(orderDetailTwoFragment);
                Object state3 = composerImpl2.rememberedValue();
                if (changed3 || state3 == stateVal) {
                    state3 = new OrderDetailTwoEventHandler(orderDetailTwoFragment, 2);

                    composerImpl2.updateRememberedValue(state3);
                }

                boolean changed4 = composerImpl2.changed(orderDetailTwoFragment);
                Object state4 = composerImpl2.rememberedValue();
                if (changed4 || state4 == stateVal) {
                    state4 = new OrderDetailTwoEventHandler(orderDetailTwoFragment, 3);

                    composerImpl2.updateRememberedValue(state4);
                }

                // The handlers fill the screen's four Function1 parameters in index order 0 to 3.
                OrderDetailKt.OrderDetailScreen(viewModel, (Function1) state, (Function1) state2, (Function1) state3, (Function1) state4, childFragmentManager, orderId, z3, composerImpl2, 0);
                } else {
                    // When skipped, none of the arguments, handlers or view model above are read
                    // in this pass.
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
