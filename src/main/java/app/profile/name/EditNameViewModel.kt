package app.profile.name

import app.device.StringResolver
import app.main.CacheHolder
import app.presentation.BaseViewModel
import app.profile.validation.NameValidator
import resources.ResourceProvider
import session.logout.SessionManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.text.Provider

class EditNameViewModel(
    val profileRepository: SessionManager,
    val resourceProvider: ResourceProvider,
    val nameValidator: NameValidator,
    val schedulers: StringResolver,
    val cache: CacheHolder,
    name: Pair<String, String>
) : BaseViewModel(EditNameState(false)) {

    var fullName: Pair<String, String> = name

    fun cacheHolder(): CacheHolder {
        return cache
    }

    fun updateName(first: String, last: String) {
        // fullName is stored even when invalid; validity only decides the button.
        fullName = Pair(first, last)
        // Save is shown only when both names are non-empty; whitespace-only names count as
        // non-empty.
        val valid = first.isNotEmpty() && last.isNotEmpty()
        state.setValue(
            EditNameState(
                isSaveButtonVisible = valid)
        )
    }

    /** Whether the save button is enabled: the state's [EditNameState.isSaveButtonVisible]. */
    val saveEnabled: LiveData<Boolean> = state.map { (it as EditNameState).isSaveButtonVisible }

    /** The first-name field changed to [text]; the last name stays. */
    fun onFirstNameChanged(text: String) = updateName(text, fullName.second)

    /** The last-name field changed to [text]; the first name stays. */
    fun onLastNameChanged(text: String) = updateName(fullName.first, text)

    /** Back leaves the screen without saving. */
    fun onBackClick() = sendEvent(CloseEvent)

    /**
     * Saves [fullName] (PUT v1/profile through [SessionManager.login], which keeps the answered
     * profile) and leaves the screen; a failure is shown and the screen stays.
     */
    fun onSaveClick() {
        val (first, last) = fullName
        viewModelScope.launch {
            runCatching { profileRepository.login(first, last) }
                .onSuccess { sendEvent(CloseEvent) }
                .onFailure { it.showError(schedulers, null) }
        }
    }

    /** The event that closes the screen. */
    object CloseEvent : Provider
}
