/*
 * Fetches the support contacts using the stored user token and maps each item to a SupportContact.
 * Missing strings become empty ones.
 */
package app.support.contacts

import app.device.PreferencesHolder
import app.di2.EnvironmentStore
import supportapi.ReviewService
import app.support.ContactType
import app.support.SupportContact

class SupportContactsLoader(
    private val api: ReviewService,
    private val preferences: PreferencesHolder,
    private val converter: EnvironmentStore
) {

    suspend fun loadContacts(): List<SupportContact> {
        // With no saved token, the request still goes out with an empty string.
        val token = preferences.preferences.getString("USER_TOKEN", null) ?: ""
        return api.getContacts(token).map {
            // Any type other than "email" or "phone", including null, becomes APP.
            SupportContact(
                topicId = it.amplitudeId ?: "",
                contact = it.contact ?: "",
                contactType = when (it.type) {
                    "email" -> ContactType.EMAIL
                    "phone" -> ContactType.PHONE
                    else -> ContactType.APP
                },
                deepLink = it.androidScheme ?: "",
                packageName = it.gplayId ?: "",
                imageUrl = converter.buildUrl(it.imageUrl)
            )
        }
    }
}
