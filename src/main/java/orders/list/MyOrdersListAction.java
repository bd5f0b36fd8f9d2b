/*
 * No-argument callback tied to a fragment, with its effect chosen by variant. Variant 0 sends the
 * Retry event to the fragment's view model and returns Unit. Any other value returns Koin
 * parameters holding the fragment's orders tab.
 */
package orders.list;

import kotlin.jvm.functions.Function0;
import ru.lanlalix.domain.entity.order.list.OrdersTab;
import ru.lanlalix.features.order.list.my.MyOrdersListFragment;
import kotlin.Unit;

public final class MyOrdersListAction implements Function0 {
    public final int variant;
    public final MyOrdersListFragment fragment;

    public MyOrdersListAction(MyOrdersListFragment myOrdersListFragment, int variant) {
        this.variant = variant;
        this.fragment = myOrdersListFragment;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MyOrdersListFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                OrderEvent eventToHandle = MyOrdersListFragment.companion;
                OrdersListViewModel viewModel = fragment.getViewModel();
                // The event sent is always Retry, whatever was read from companion above.
                viewModel.handleEvent(OrderEvent.Retry);
                return Unit.INSTANCE;
            default:
                OrderEvent eventToHandle2 = MyOrdersListFragment.companion;
                // The tab is read from the fragment's delegate with the second entry of
                // bindingProperties, and it is the only parameter passed.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf((OrdersTab) fragment.ordersTypeDelegate.getValue(fragment, MyOrdersListFragment.bindingProperties[1]));
        }
    }
}
