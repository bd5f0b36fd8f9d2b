/*
 * Holds the immutable snapshot the phone screen draws from. The screen reads it through a State
 * and changes it only by sending actions.
 */
package auth

import ru.lanlalix.features.auth.phone.model.CountryCode

data class PhoneInputState(
    val showNextButton: Boolean,
    val enableNextButton: Boolean,
    val showClearButton: Boolean,
    val errorText: String?,
    val loading: Boolean,
    val currentPhone: String,
    val isPhoneValid: Boolean,
    val currentCountryCode: CountryCode,
    val dropDownMenuExpanded: Boolean,
    val countryCodes: List<CountryCode>,
    val policiesChecked: Boolean
)
