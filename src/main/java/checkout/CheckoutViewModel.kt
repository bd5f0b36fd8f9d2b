/*
 * Turns checkout actions into state updates, analytics events and one-off effects. Departure runs
 * load on the IO dispatcher, which moves the state to loading and then to the loaded blocks or to
 * an error. The order actions read a URL from the current state, log an event and send
 * NavigateToWeb on the main dispatcher, while Dismiss sends the close effect.
 */
package checkout

import analytics.AnalyticsHub
import androidx.lifecycle.viewModelScope
import checkout.SendState.Companion.withLoading
import base.OrderDetailState
import checkout.ClosePage as DismissEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import send.info.SendingInfoLoader

class CheckoutViewModel(
  val repository: SendingInfoLoader,
  val analytics: AnalyticsHub,
) : OrderDetailState<SendState>(SendState(isLoading = false, sendingData = null, errorText = null, isError = false)) {

  var isActive: Boolean = true

  fun handleAction(action: CheckoutAction) {
    when (action) {
      Departure -> viewModelScope.launch(Dispatchers.IO) {
        load()
      }
      Dismiss -> viewModelScope.launch(Dispatchers.Main) {
        effects.send(DismissEffect)
      }
      // Each open action does something only when the current state holds a URL for that block;
      // before data loads, nothing is logged and no effect is sent.
      OpenB2bOrder -> state.value.sendingData?.business?.url?.let {
        analytics.logEvent("Checkout_order_b2b")
        viewModelScope.launch(Dispatchers.Main) { effects.send(NavigateToWeb(it)) }
      }
      OpenB2cOrder -> state.value.sendingData?.person?.url?.let {
        analytics.logEvent("Checkout_order_b2\u0441")
        viewModelScope.launch(Dispatchers.Main) { effects.send(NavigateToWeb(it)) }
      }
      OpenTransportation -> state.value.sendingData?.transportation?.url?.let {
        analytics.logEvent("Checkout_order_transportation")
        viewModelScope.launch(Dispatchers.Main) { effects.send(NavigateToWeb(it)) }
      }
      TapSendingBanner -> analytics.logEvent("tap_banner_sending_parcel")
    }
  }

  /**
   * Loads the sending info into the state: loading first, then the blocks, or the error's text
   * with isError when the call fails. "Open_sending" is logged once, before the load.
   */
  private suspend fun load() {
    analytics.logEvent("Open_sending")
    // Keeps the data already shown during the reload; isError is cleared but the old errorText
    // stays.
    updateState { withLoading(true, sendingData) }
    // A failure leaves sendingData as it was, so earlier blocks stay beside the error.
    runCatching { repository.load() }
      .onSuccess { data -> updateState { withLoading(false, data) } }
      .onFailure { error -> updateState { copy(isLoading = false, errorText = error.message, isError = true) } }
  }
}
