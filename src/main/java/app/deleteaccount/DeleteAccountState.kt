package app.deleteaccount

import ru.lanlalix.features.auth.phone.model.CountryCode
import ui.text.ViewState

/**
 * What the delete-account dialog shows: whether the deletion is under way ([isDeleting], the
 * submit button waits), whether the list of codes is open ([isCodeListOpen], with the codes
 * to pick from in [countryCodes]), the country whose code and mask the phone field takes ([countryCode], the
 * first of GET v2/public/country-code until one is picked).
 */
data class DeleteAccountState(
    val isDeleting: Boolean,
    val isCodeListOpen: Boolean,
    val countryCode: CountryCode? = null,
    val countryCodes: List<CountryCode> = emptyList(),
) : ViewState
