package app.deleteaccount

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.client.holder.ApiHolder
import app.presentation.BaseViewModel
import auth.remote.AuthRepository
import kotlinx.coroutines.launch
import timber.log.Timber
import session.logout.SessionManager

class DeleteAccountViewModel(
    val repository: AuthRepository,
    val countryCodeService: SessionManager,
    val phoneNumber: String,
    val phoneMaskProvider: ApiHolder,
    val preferences: SharedPreferences
) : BaseViewModel(
    DeleteAccountState(false, false)
) {
    override fun onInitialize() {
        // Маска телефона берётся по первому коду страны из списка
        viewModelScope.launch {
            // Only the first code of the loaded list sets the mask.
            runCatching { repository.loadCountryCodes() }
                .onSuccess { list ->
                    if (list.isNotEmpty()) {
                        dispatch(SetPhoneMask(list.first()))
                    } else {
                        // An empty list dispatches nothing and passes null to Timber.d.
                        Timber.d(null as String?)
                    }
                }
                .onFailure {
                    // On failure the error goes to Timber.e and its message to Timber.d. No action
                    // is dispatched.
                    Timber.e(it)
                    Timber.d(it.localizedMessage)
                }
        }
    }

    /** Fires once the account is deleted (and logged out here): the dialog closes the app. */
    val accountDeleted = MutableLiveData<Unit>()

    /** The message of a deletion that failed, which the dialog shows as a toast. */
    val errorMessage = MutableLiveData<String?>()

    private val currentState: DeleteAccountState
        get() = state.value as DeleteAccountState

    /** Carries out [action] on the state: a loaded code list opens the list, a code its mask. */
    fun dispatch(action: DeleteAccountAction) {
        state.value = when (action) {
            is SetCountryCodeListAction -> currentState.copy(isCodeListOpen = true, countryCodes = action.countries)
            is SetPhoneMask -> currentState.copy(isCodeListOpen = false, countryCode = action.countryCode)
            else -> currentState
        }
    }

    /** The country field was tapped: loads the codes (GET v2/public/country-code) and lists them. */
    fun onDeleteClick() {
        viewModelScope.launch {
            runCatching { repository.loadCountryCodes() }
                .onSuccess { dispatch(SetCountryCodeListAction(it)) }
                .onFailure { Timber.e(it) }
        }
    }

    /** The clear button: the phone field starts again from the country's code. */
    fun onClearButtonClick() {
        sendEvent(ResetPhoneInput)
    }

    /**
     * Deletes the account: [reason] goes with DELETE v1/profile/delete, as the first commit's
     * submit listener sends the button's label; the typed phone is not checked here.
     */
    fun onSubmitClick(reason: String) {
        state.value = currentState.copy(isDeleting = true)
        viewModelScope.launch {
            runCatching { countryCodeService.deleteAccount(reason) }
                .onSuccess { accountDeleted.value = Unit }
                .onFailure {
                    Timber.e(it)
                    state.value = currentState.copy(isDeleting = false)
                    errorMessage.value = it.message
                }
        }
    }
}
