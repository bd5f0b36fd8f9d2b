package app.returnorder.state

import app.orderreturn.OrderReturnTextInputs
import app.returnorder.ui.ReturnInputsState
import app.returnorder.ui.ReturnOrderHomeViewModel
import ru.lanlalix.recipient.R
import ui.text.TextErrorState

/**
 * A change of the home-address form's state ([ReturnInputsState]), by [kind]: 10 checks the
 * comment's length ([value] the typed OrderReturnTextInputs) against the longest a text field
 * takes; 11 shows the address error, [value] its message or null for the generic "not found".
 */
class ReturnStateUpdate(
    private val kind: Int,
    private val value: Any?,
    private val viewModel: ReturnOrderHomeViewModel,
) : (Any) -> Any {

    override fun invoke(state: Any): Any {
        val current = state as ReturnInputsState
        return when (kind) {
            10 -> {
                val limit = viewModel.stringProvider.context.resources.getInteger(R.integer.default_text_input_length)
                current.copy(isCommentLengthValid = (value as OrderReturnTextInputs).comment.length < limit)
            }
            else -> {
                val message = value as String?
                    ?: viewModel.stringProvider.resolve(R.string.return_order_address_suggest_error_text)
                current.copy(homeAddressError = TextErrorState(true, message))
            }
        }
    }
}
