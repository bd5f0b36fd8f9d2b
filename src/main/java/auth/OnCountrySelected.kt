/*
 * Action carrying the country code the user picked from the menu.
 */
package auth

import ru.lanlalix.features.auth.phone.model.CountryCode

data class OnCountrySelected(val countryCode: CountryCode) : PhoneAuthAction
