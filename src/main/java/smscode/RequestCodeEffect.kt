package smscode

import ru.lanlalix.features.auth.phone.model.AuthData

/**
 * A request for an SMS code to the phone in [authData] (its number and country code); the SMS
 * code screen it opens sends the code and takes [authData] as its argument.
 */
data class RequestCodeEffect(val authData: AuthData)
