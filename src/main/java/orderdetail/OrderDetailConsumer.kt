/*
 * A single RxJava consumer class serves several subscription callbacks of OrderDetailViewModel,
 * chosen by kind. Each branch casts the value as its kind expects and launches a suspend UI method
 * in viewModelScope. Apart from the progress kinds, a branch acts only while requestToken is
 * current.
 */
package orderdetail

import timber.log.Timber
import androidx.lifecycle.viewModelScope
import banner.GiftBanner
import kotlinx.coroutines.launch

// kind selects which subscription callback this consumer serves
internal class OrderDetailConsumer(
    private val owner: OrderDetailViewModel,
    private val requestToken: Long,
    private val kind: Int
) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(value: Any) {
        val viewModel = owner
        val token = requestToken
        when (kind) {
            // kind 0 expects a GiftBanner, as LoadOrderDetailContinuation passes it; any other
            // value throws ClassCastException.
            0 -> {
                val banner = value as GiftBanner
                if (viewModel.isCurrentRequest(token) && banner.isShown) {
                    viewModel.viewModelScope.launch {
                        viewModel.showJalleRa(token, banner)
                    }
                }
            }
            // Kinds 1 and 3 skip the token check and pass the token on to the progress methods
            // instead.
            1 -> {
                viewModel.viewModelScope.launch {
                    viewModel.showProgress(token)
                }
            }
            // kind 2 and any kind other than 0, 1 and 3 cast the value to Throwable; only kind 2
            // also logs it.
            2 -> {
                val error = value as Throwable
                if (viewModel.isCurrentRequest(token)) {
                    Timber.e(error)
                    viewModel.viewModelScope.launch {
                        viewModel.showError(error)
                    }
                }
            }
            3 -> {
                viewModel.viewModelScope.launch {
                    viewModel.showActionProgress(token)
                }
            }
            else -> {
                val error = value as Throwable
                if (viewModel.isCurrentRequest(token)) {
                    viewModel.viewModelScope.launch {
                        viewModel.showActionError(error)
                    }
                }
            }
        }
    }
}
