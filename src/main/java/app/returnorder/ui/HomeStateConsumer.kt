/*
 * Acts as an Rx Consumer whose caseNumber decides what accept does with the incoming value. Each
 * case casts the value to the type it expects, then writes it into ReturnOrderHomeViewModel or
 * sends an event. The view model uses case 3 for saved addresses and cases 1 and 2 for the order
 * load's success and failure. A value that does not match its case's cast throws
 * ClassCastException.
 */
package app.returnorder.ui

import app.delivery.AvailableInterval
import message.MessageData
import snackbar.SnackbarType
import app.orderreturn.OrderReturnTextInputs
import app.region.model.ReturnOrderInfo
import app.returnorder.common.OrderStateUpdate
import returninputs.ShowDatePicker as AddressSuggestionsLoaded
import returninputs.ShowIntervals as IntervalsLoaded
import returninputs.SimpleEvent.SETUP_INPUTS as LoadingCompleted
import returninputs.ShowAddresses as SavedAddressesLoaded
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class HomeStateConsumer(
    private val viewModel: ReturnOrderHomeViewModel,
    private val caseNumber: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (caseNumber) {
            // Stores the inputs, reloads the order, then applies the same data to the state.
            0 -> {
                val data = value as OrderReturnTextInputs
                viewModel.data = data
                viewModel.loadOrder()
                viewModel.applyData(data)
            }

            1 -> {
                val order = value as ReturnOrderInfo
                viewModel.setState(OrderStateUpdate(order, 1))
                viewModel.sendEvent(LoadingCompleted)
            }

            // Failure still sends LoadingCompleted, as success does in case 1, so the page stops
            // waiting either way.
            2 -> {
                val error = value as Throwable
                Timber.d(error)
                viewModel.showMessage(MessageData(error.localizedMessage, type = SnackbarType.SNACKBAR))
                viewModel.sendEvent(LoadingCompleted)
            }

            3 -> {
                val list = value as List<*>
                // Saved addresses are shown first; without them the search goes remote
                if (list.isNotEmpty()) {
                    viewModel.addressSource = SourceType.LOCAL
                    viewModel.sendEvent(SavedAddressesLoaded(list))
                } else {
                    viewModel.addressSource = SourceType.REMOTE
                }
                // The list is kept even when empty, so clearing the address text later can offer
                // it again.
                viewModel.savedAddresses = list
            }

            4 -> {
                val list = value as List<*>
                viewModel.sendEvent(AddressSuggestionsLoaded(list))
            }

            else -> {
                // Every case number other than 0 to 4 lands here. The cast is unchecked, so wrong
                // element types only fail when elements are read. intervals is what the fragment's
                // onItemSelected indexes into.
                @Suppress("UNCHECKED_CAST")
                val list = value as List<AvailableInterval>
                viewModel.intervals = list
                viewModel.sendEvent(IntervalsLoaded(list))
            }
        }
    }
}
