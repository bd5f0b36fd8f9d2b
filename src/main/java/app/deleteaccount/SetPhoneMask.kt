/*
 * Action carrying the chosen country code; dispatching it closes the list.
 */
package app.deleteaccount

import ru.lanlalix.features.auth.phone.model.CountryCode

data class SetPhoneMask(val countryCode: CountryCode) : DeleteAccountAction
