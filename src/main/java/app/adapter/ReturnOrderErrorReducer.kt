package app.adapter

import ui.text.TextErrorState
import app.returnorder.ui.ReturnInputsState as ReturnOrderState
import ru.lanlalix.recipient.R

/**
 * The state parameter is untyped, so kind alone decides which error is set.
 */
class ReturnOrderErrorReducer(val viewModel: ReturnOrderViewModel, val kind: Int) : Function1<Any?, Any?> {

    // Applies the input error that matches the kind to the return order state.
    override fun invoke(o: Any?): Any? {
        // Passing anything other than a ReturnOrderState makes this cast throw ClassCastException.
        val state = o as ReturnOrderState
        return when (kind) {
            0 -> state.copy(
                departmentError = TextErrorState(true, viewModel.router.resolve(R.string.return_order_dept_input_error_text)),
            )
            // Kinds 1, 2 and 3 set the same city error. Any other kind also clears the shown date,
            // interval and department.
            1 -> state.copy(
                homeAddressError = TextErrorState(true, viewModel.router.resolve(R.string.return_order_city_suggest_error_text)),
            )
            2 -> state.copy(
                homeAddressError = TextErrorState(true, viewModel.router.resolve(R.string.return_order_city_suggest_error_text)),
            )
            3 -> state.copy(
                homeAddressError = TextErrorState(true, viewModel.router.resolve(R.string.return_order_city_suggest_error_text)),
            )
            else -> state.copy(
                dateText = "",
                intervalText = "",
                department = null,
                homeAddressError = TextErrorState(true, viewModel.router.resolve(R.string.return_order_city_suggest_error_text)),
            )
        }
    }
}
