package app.functional

import app.region.model.MyAddress
import app.returnorder.ui.ReturnOrderHomeViewModel
import app.returnorder.ui.StateOrSheetFunction
import io.reactivex.rxjava3.functions.Consumer
import ru.lanlalix.features.returnOrder.data.dto.request.SetAddressDto

/**
 * The server took the picked address as the order's pickup address (POST
 * v1/return/set-pickup-address): the home-address form ([viewModel]) keeps it, under the id the
 * server gave it, as the chosen address, shows no address error (unless [isError]) and hands its
 * inputs on. [kind] is the caller's tag.
 */
class Holder(
    private val kind: Int,
    private val viewModel: ReturnOrderHomeViewModel,
    private val address: String,
    private val isError: Boolean,
) : Consumer<SetAddressDto> {

    override fun accept(answer: SetAddressDto) {
        viewModel.addressSearchSource = MyAddress(address, answer.addressId.toString())
        viewModel.setState(StateOrSheetFunction(viewModel, 0, !isError))
        viewModel.loadOrder()
    }
}
