package app.returnorder.ui

import app.returnorder.tab.ReturnOrderHomeState
import ui.text.TextErrorState
import app.ui.compose.c2_2
import ru.lanlalix.recipient.R

/**
 * Case 0 sets the address error on the home state. Any other case takes value as a sheet state and
 * target as a callback.
 */
class StateOrSheetFunction(
    private val target: Any,
    private val caseNumber: Int,
    private val curName: Boolean,
) : (Any) -> Any {

    override fun invoke(value: Any): Any = when (caseNumber) {
        0 -> {
            val viewModel = target as ReturnOrderHomeViewModel
            (value as ReturnOrderHomeState).copy(
                errorState = TextErrorState(
                    show = !curName,
                    message = viewModel.stringProvider.getString(
                        R.string.return_order_address_suggest_error_text
                    )
                )
            )
        }

        else -> {
            val sheetValue = value as c2_2
            // The callback runs only when the sheet is Hidden and curName is true. The result is
            // always true.
            if (sheetValue == c2_2.Hidden && curName) (target as Function0<*>)()
            true
        }
    }
}
