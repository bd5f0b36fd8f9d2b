/*
 * Bridges connectivity updates and error display for OrderDetailTwoFragment. It supplies the
 * activity's error view and forwards each connection state to the fragment's view model.
 */
package app.order.change

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import message.ErrorViewProvider
import ru.lanlalix.features.orderDetail.presentation2.OrderDetailTwoFragment
import ru.lanlalix.recipient.R

class ConnectionStateObserver(
    private val fragment: OrderDetailTwoFragment
) : ErrorViewProvider, Consumer<Boolean> {
    override fun getErrorView(): View? =
        fragment.requireActivity().findViewById<View>(R.id.errorView)

    override fun accept(isConnected: Boolean) {
        // The flag is inverted, so a lost connection is sent as FlagAction(true).
        fragment.viewModel.onAction(FlagAction(!isConnected))
    }
}
