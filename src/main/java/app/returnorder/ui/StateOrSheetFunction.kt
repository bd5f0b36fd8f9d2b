/*
 * Acts as a function object whose caseNumber picks one of two behaviours. Case 0 returns a copy of
 * ReturnInputsState whose homeAddressError has isError set to !curName and the suggest error text.
 * Any other case reads a SheetValue and calls target as a no-argument function when the sheet is
 * Hidden and curName is true. That branch always returns true.
 */
package app.returnorder.ui

import app.returnorder.ui.ReturnInputsState as ReturnOrderHomeState
import ui.text.TextErrorState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue as c2_2
import ru.lanlalix.recipient.R

@OptIn(ExperimentalMaterial3Api::class)
class StateOrSheetFunction(
    private val target: Any,
    private val caseNumber: Int,
    private val curName: Boolean,
) : (Any) -> Any {

    override fun invoke(value: Any): Any = when (caseNumber) {
        0 -> {
            // Here target must be the view model, because it supplies the error string.
            val viewModel = target as ReturnOrderHomeViewModel
            (value as ReturnOrderHomeState).copy(
                homeAddressError = TextErrorState(
                    isError = !curName,
                    text = viewModel.stringProvider.resolve(
                        R.string.return_order_address_suggest_error_text
                    )
                )
            )
        }

        else -> {
            val sheetValue = value as c2_2
            if (sheetValue == c2_2.Hidden && curName) (target as Function0<*>)()
            true
        }
    }
}
