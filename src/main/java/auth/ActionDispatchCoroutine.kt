/*
 * Maps an integer case index to a single action on PhoneAuthViewModel. The action is one of:
 * showing or hiding the country picker, sending a permission or skip-auth navigation effect,
 * resetting a validity or error flag, or requesting a code.
 */
package auth

import kotlinx.coroutines.CoroutineScope
import navigation.AuthDestination

class ActionDispatchCoroutine(
    private val caseIndex: Int,
    private val viewModel: PhoneAuthViewModel
) {
    suspend fun collectValue(scope: CoroutineScope) {
        // Any index outside 0..5, negatives included, falls to the else branch, which sets isError
        // to false.
        when (caseIndex) {
            0 -> viewModel.updateState { it.copy(isCountryPickerVisible = true) }
            1 -> viewModel.updateState { it.copy(isCountryPickerVisible = false) }
            2 -> viewModel.effects.send(PhoneInputEffect(AuthDestination.RequestPermissions))
            3 -> viewModel.effects.send(PhoneInputEffect(AuthDestination.SkipAuth))
            4 -> viewModel.updateState { it.copy(isValid = false) }
            5 -> {
                viewModel.updateState { it.copy(errorMessage = "") }
                // The country code is read after the state update, so the request uses whatever
                // country the state currently holds.
                val tmpCountry = viewModel.state.value.currentCountryCode
                viewModel.requestCode(tmpCountry)
            }
            else -> viewModel.updateState { it.copy(isError = false) }
        }
    }
}
