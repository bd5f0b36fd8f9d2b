/*
 * Handles the delete-account dialog's clicks, choosing what to do by the action number it was
 * built with. Action 0 shows or hides the country-code list, 1 dispatches CancelAction, and any
 * other value deletes the account. Code loading and deletion run as coroutines in the dialog view
 * model's scope. Their results return to the view model as an action or through accountDeleted.
 */
package app.deleteaccount

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import ru.lanlalix.features.profile.profile.delete.DeleteAccountBottomDialog

class DeleteAccountClickListener(
    private val dialog: DeleteAccountBottomDialog,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Показ/скрытие списка кодов; если список не показан, коды загружаются заново
            0 -> {
                // With no popup window, the codes are loaded just as when the popup is hidden. A
                // loaded list reaches the view model as SetCountryCodeListAction, and a failure is
                // only logged.
                dialog.popupWindow?.apply {
                    if (isShowing) {
                        dismiss()
                    } else {
                        dialog.viewModel.let { viewModel ->
                            viewModel.viewModelScope.launch {
                                runCatching { viewModel.repository.getCountryCodes() }
                                    .onSuccess { viewModel.dispatch(SetCountryCodeListAction(it)) }
                                    .onFailure { Timber.e(it) }
                            }
                        }
                    }
                } ?: dialog.viewModel.let { viewModel ->
                    viewModel.viewModelScope.launch {
                        runCatching { viewModel.repository.getCountryCodes() }
                            .onSuccess { viewModel.dispatch(SetCountryCodeListAction(it)) }
                            .onFailure { Timber.e(it) }
                    }
                }
            }
            1 -> dialog.viewModel.dispatch(CancelAction)
            else -> {
                // The reason sent with the deletion is the submit button's current label.
                val description = dialog.binding.submitButton.text.toString()
                dialog.viewModel.let { viewModel ->
                    viewModel.viewModelScope.launch {
                        // This runs in viewModelScope, so it is cancelled if the view model is
                        // cleared. A failure is only logged; a deletion that went through closes
                        // the dialog.
                        runCatching { viewModel.countryCodeService.deleteAccount(description) }
                            .onSuccess { viewModel.accountDeleted.value = Unit }
                            .onFailure { Timber.e(it) }
                    }
                }
            }
        }
    }
}
