package app.deleteaccount

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.client.holder.ApiHolder
import app.presentation.BaseViewModel
import countrycode.CountryCodeRepository
import kotlinx.coroutines.launch
import timber.log.Timber
import session.logout.SessionManager

class DeleteAccountViewModel(
    val repository: CountryCodeRepository,
    val countryCodeService: SessionManager,
    val phoneNumber: String,
    val phoneMaskProvider: ApiHolder,
    val preferences: SharedPreferences
) : BaseViewModel<DeleteAccountState, DeleteAccountAction>(
    DeleteAccountState(false, false)
) {
    override fun onInitialize() {
        // Маска телефона берётся по первому коду страны из списка
        viewModelScope.launch {
            // Only the first code of the loaded list sets the mask.
            runCatching { repository.getCountryCodes() }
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
}
