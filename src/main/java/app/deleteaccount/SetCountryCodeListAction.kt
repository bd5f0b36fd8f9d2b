/*
 * Action carrying loaded country codes; dispatching it opens the code list.
 */
package app.deleteaccount

import ru.lanlalix.features.auth.phone.model.CountryCode

class SetCountryCodeListAction(val countries: List<CountryCode>) : DeleteAccountAction
