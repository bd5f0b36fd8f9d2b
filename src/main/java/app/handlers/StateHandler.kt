package app.handlers

import app.provider.ReturnTabViewModel
import app.provider.ReturnViewState
import app.region.model.OrderReturnInputsData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the inputs that a return form page publishes (ReturnRepository.changes) into
 * [viewModel]: they are kept per tab for the submit, and the submit button is on while the shown
 * tab's inputs are valid. [kind] is the caller's tag.
 */
class StateHandler(private val viewModel: ReturnTabViewModel, private val kind: Int) : Consumer<OrderReturnInputsData> {

    override fun accept(inputs: OrderReturnInputsData) {
        viewModel.tabInputs[inputs.tabType] = inputs
        val valid = viewModel.tabInputs[viewModel.selectedTab]?.isValid == true
        viewModel.updateState { (it as ReturnViewState).copy(submitButtonEnabled = valid) }
    }
}
