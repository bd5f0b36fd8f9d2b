package app.deleteaccount

import ru.lanlalix.features.auth.phone.model.CountryCode
import ui.text.ViewState

/**
 * What the delete-account dialog shows: whether the deletion is under way ([isDeleting], the
 * submit button waits), whether the typed phone was refused as not the account's
 * ([isPhoneWrong]), the country whose code and mask the phone field takes ([countryCode], the
 * first of GET v2/public/country-code until one is picked) and the codes to pick from while
 * their list is open ([countryCodes]).
 */
data class DeleteAccountState(
    val isDeleting: Boolean,
    val isPhoneWrong: Boolean,
    val countryCode: CountryCode? = null,
    val countryCodes: List<CountryCode> = emptyList(),
) : ViewState
