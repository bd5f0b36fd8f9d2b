/*
 * Bridges an Rx Boolean connectivity stream to the fragment's view model and supplies the
 * activity's errorView for error display.
 */
package orderdetail

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import message.ErrorViewProvider
import ru.lanlalix.features.orderDetail.presentation.OrderDetailOneFragment
import ru.lanlalix.recipient.R

internal class NetworkStatusObserver(private val fragment: OrderDetailOneFragment) :
    Consumer<Boolean>, ErrorViewProvider {
    override fun accept(isConnected: Boolean) {
        // The flag is inverted, so false (disconnected) sends SessionOption(true).
        fragment.viewModel.onAction(
            OrderDetailIntent.SessionOption(
                !isConnected
            )
        )
    }

    override fun getErrorView(): View {
        // requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().findViewById(R.id.errorView)
    }
}
