package returnactions

import app.returnorder.ui.ReturnInputsState
import app.returnorder.ui.ReturnOrderHomeViewModel
import ru.lanlalix.recipient.R
import ui.text.TextErrorState

/**
 * Shows "choose a date" under the home-address form's date field: the user asked for the pickup
 * intervals before choosing a date, so the form refuses. [kind] is the caller's tag.
 */
class ViewModelAction(private val viewModel: ReturnOrderHomeViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? = (state as ReturnInputsState).copy(
        dateError = TextErrorState(true, viewModel.stringProvider.resolve(R.string.return_order_date_input_error_text))
    )
}
