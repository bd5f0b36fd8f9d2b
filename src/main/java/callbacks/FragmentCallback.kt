package callbacks

import app.order.ui.ActionEffect
import app.order.ui.ActionSearchOrderToOrderDetail
import app.ui.widgets.OrderItemCallbacks
import orders.OrderCard
import ru.lanlalix.features.order.search.SearchOrderFragment

/**
 * The order cards' callbacks of a fragment's list; [kind] names the list. Kind 26, the order
 * search's found orders (the only one in the build): a tap on a card opens that order's detail,
 * through the search's view model; the found orders can't be chosen for archiving, so the
 * selection callbacks have nothing to do there.
 */
class FragmentCallback(private val fragment: SearchOrderFragment, private val kind: Int) : OrderItemCallbacks {

    /** A tap on the card (outside the list's action mode): opens the order's detail. */
    override fun onItemRemoved(orderCard: OrderCard) {
        fragment.viewModel.sendEvent(ActionEffect(ActionSearchOrderToOrderDetail(orderCard.id)))
    }

    override fun onItemToggled(orderCard: OrderCard, z: Boolean) = Unit

    override fun onSelectionCleared() = Unit
}
