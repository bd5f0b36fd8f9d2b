/*
 * Watches edits to an address field and keeps the view model's address state consistent with the
 * typed text. When the text no longer matches a chosen address, it clears that choice and the
 * delivery date and interval that depend on it. It then decides whether suggestions come from
 * saved addresses or from the remote API, and for the remote case starts a new suggestion request.
 * All state is read and written through fragment.viewModel, so the fragment's view model must
 * exist before any text change arrives.
 */
package app.returnorder.ui

import android.text.Editable
import android.text.TextWatcher
import app.address.data.SuggestResponseMapper
import app.delivery.AvailableInterval
import app.rx.applySchedulers as applySingleSchedulers
import extensions.disposeSafely as disposeQuietly
import app.region.model.EmptyAddress as EmptyRegionItem
import app.returnorder.inputs.InputStateUpdate
import app.returnorder.suggest.SuggestResultConsumer
import returnstate.BaseReturnOrderViewModel as BaseViewModel
import returninputs.ShowAddresses as SavedAddressesLoaded
import app.rx.consumers.ErrorTextConsumer

class AddressSearchWatcher(
    private val fragment: ReturnOrderInputsFragment,
) : TextWatcher {

    /**
     * Only onTextChanged does any work; the before and after callbacks are empty.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val vm = fragment.viewModel
        val text = charSequence.toString()

        // Editing the text of a chosen address drops the choice and what depends on it
        val addressSource = vm.addressSearchSource
        // No choice yet (an EmptyRegionItem) has no id, so isValid() tells a chosen address.
        if (addressSource.isValid() &&
            !text.equals(addressSource.address, ignoreCase = true)
        ) {
            // The match ignores case, so changing only letter case keeps the choice, while any
            // other edit resets the source, date and interval before the order is reloaded.
            vm.addressSearchSource = EmptyRegionItem()
            vm.deliveryDate = BaseViewModel.EMPTY_DATE
            vm.deliveryInterval = AvailableInterval.EMPTY
            vm.setState(InputStateUpdate(1))
            vm.loadOrder()
            // Case 0 with curName false sets homeAddressError with isError true, because isError
            // is !curName.
            vm.setState(StateOrSheetFunction(vm, 0, false))
        }

        // Empty text shows saved addresses (LOCAL) if there are any, and otherwise goes REMOTE.
        // Text of one or two characters leaves addressSource unchanged: "ab" keeps the previous
        // source, while "abc" switches to REMOTE.
        if (text.isEmpty()) {
            val saved = vm.savedAddresses
            if (saved.isNotEmpty()) {
                vm.addressSource = SourceType.LOCAL
                vm.sendEvent(SavedAddressesLoaded(saved))
            } else {
                vm.addressSource = SourceType.REMOTE
            }
            vm.setState(InputStateUpdate(2))
        } else if (text.length > 2) {
            vm.addressSource = SourceType.REMOTE
        }

        if (vm.addressSource == SourceType.REMOTE) {
            // The previous request is disposed first, so a slower reply for older text cannot
            // reach the consumer after the newest one.
            vm.searchDisposable.disposeQuietly()
            val repository = vm.addressSearchSourceValidator.repository
            // Successful results go to SuggestResultConsumer with the text they were asked for.
            // Failures go through ErrorTextConsumer to SuggestErrorHandler case 1.
            vm.searchDisposable = repository.api.suggest(text, 10)
                .map(SuggestResponseMapper(repository, 2))
                .applySingleSchedulers(vm.addressRepository)
                .subscribe(
                    SuggestResultConsumer(20, vm, text),
                    ErrorTextConsumer(SuggestErrorHandler(vm, 1)),
                )
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
