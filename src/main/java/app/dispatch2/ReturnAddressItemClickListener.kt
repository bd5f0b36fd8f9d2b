/*
 * Handles a click on a list item, with mode choosing what happens. Mode 0 passes every argument on
 * to ni5.a. Any other mode reads the clicked suggestion from the fragment's text field and sends
 * it as the address for the view model's order. The resulting subscription is then kept in the
 * view model's disposables.
 */
package app.dispatch2

import android.view.View
import android.widget.AdapterView

import com.google.android.material.textfield.MaterialAutoCompleteTextView

import ru.lanlalix.features.returnOrder.data.dto.request.SetAddressIdRequest

import yads.mi5
import yads.ni5

import app.address.AddressText
import app.rx.consumers.ErrorTextConsumer as TaggedHandler
import app.functional.Holder
import app.rx.applySchedulers
import app.logging.Logger2
import profile.Address
import app.returnorder.ui.ReturnOrderInputsFragment
import app.returnorder.ui.SuggestErrorHandler

class ReturnAddressItemClickListener(
    val mode: Int,
    val owner: Any,
    val adapterView: Any,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(view: AdapterView<*>?, view1: View, p2: Int, p3: Long) {
        when (mode) {
            0 -> ni5.a(
                owner as ni5,
                adapterView as mi5,
                view,
                view1,
                p2,
                p3
            )
            else -> {
                val fragment = owner as ReturnOrderInputsFragment
                val view = adapterView as MaterialAutoCompleteTextView
                val viewModel = fragment.viewModel
                // The item is taken from the text view's own adapter at the clicked position p2,
                // not from the AdapterView argument.
                val item: Any = view.adapter.getItem(p2)

                // AddressText supplies value and Address supplies addressShort; an item of any
                // other type sends an empty string.
                val addressId =
                    (item as? AddressText)?.value
                        ?: (item as? Address)?.addressShort
                        ?: ""

                val addressRepo = viewModel.orderRepository
                val orderId = viewModel.orderId

                // The API comes from orderRepository, while the schedulers are applied with
                // addressRepository.
                val request = addressRepo.api.setPickupAddress(orderId, SetAddressIdRequest(addressId))
                    .applySchedulers(viewModel.addressRepository)
                val onSuccess = Holder(18, viewModel, addressId, false)
                val onError = TaggedHandler(SuggestErrorHandler(viewModel, 0))
                val observer = request.subscribe(onSuccess, onError)
                viewModel.disposables.add(observer)

                // Logging runs right after subscribing, so it happens whether or not the request
                // has finished.
                Logger2.instance.info(item.toString())
            }
        }
    }
}
