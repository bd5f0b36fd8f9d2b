/*
 * Turns a suggestion error message into a state update: case 0 uses ReturnStateUpdate and any
 * other case uses ErrorStateUpdate, which AddressSearchWatcher selects with case 1.
 */
package app.returnorder.ui

import app.returnorder.common.ErrorStateUpdate
import app.returnorder.state.ReturnStateUpdate

class SuggestErrorHandler(
    private val viewModel: ReturnOrderHomeViewModel,
    private val caseNumber: Int,
) : (String) -> Unit {

    override fun invoke(message: String) {
        when (caseNumber) {
            0 -> viewModel.setState(ReturnStateUpdate(11, message, viewModel))
            else -> viewModel.setState(ErrorStateUpdate(message, 14))
        }
    }
}
