package app.deleteaccount

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.client.holder.ApiHolder
import app.presentation.BaseViewModel
import countrycode.CountryCodeRepository
import kotlinx.coroutines.launch
import m70.d_2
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
                        // An empty list dispatches nothing and passes null to d_2.a.a.
                        d_2.a.a(null)
                    }
                }
                .onFailure {
                    // On failure the error goes to d_2.a.d and its message to d_2.a.a. No action
                    // is dispatched.
                    d_2.a.d(it)
                    d_2.a.a(it.localizedMessage)
                }
        }
    }
}
