/*
 * Calls the profile API and turns each ProfileDto it returns into a Profile through the shared
 * mapProfile, filling absent text with empty strings and absent flags with false. Each update
 * method sends a ChangeProfileRequest holding only the fields being changed, then maps the profile
 * the server sends back. Callers therefore always receive the server's version of the profile, not
 * a locally patched copy. getBannerHtml is separate from profiles and reads the banner endpoint.
 */
package app.profile.data

import android.content.SharedPreferences
import profile2.ProfileApi
import extensions.orFalse
import extensions.orZero
import jallera.JalleRa
import profile.Address
import profile.Permissions
import profile.Profile
import profile.Survey
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.profile.model.dto.ChangeProfileRequest
import ru.lanlalix.features.profile.model.dto.ProfileDto

class ProfileRepository(
    val api: ProfileApi,
    val preferences: SharedPreferences,
) {

    companion object {

        /**
         * Performs no I/O and needs no instance: a null address list becomes an empty list, a null
         * survey stays null, and jalleRa is kept only when both of its links are present.
         */
        fun mapProfile(value: ProfileDto): Profile {
            val id = value.id
            val email = value.email ?: ""
            val phone = value.phone ?: ""
            // Comparing with true turns a null flag into false.
            val pushEnabled = value.pushEnabled == true
            val needSignAgreement = value.needSignAgreement.orFalse()
            val firstName = value.firstName ?: ""
            val lastName = value.lastName ?: ""
            val permissions = value.permissions
            // advertisingPushEnabled and country are passed through as they are, with no default.
            val advertisingPushEnabled = value.advertisingPushEnabled
            // Each address field gets a default; floor text is parsed to an Int, so "3" becomes 3
            // while a missing or non-numeric floor such as "3a" becomes -1.
            val address = value.addresses?.let { list ->
                list.map {
                    Address(
                        it.id ?: "",
                        it.name ?: "",
                        it.addressFull ?: "",
                        it.addressShort ?: "",
                        it.lat.orZero(),
                        it.lon.orZero(),
                        it.isPrimary.orFalse(),
                        it.note ?: "",
                        AddressExtraData(
                            it.entrance ?: "",
                            it.floor?.toIntOrNull() ?: -1,
                            it.entryCode ?: ""
                        )
                    )
                }
            } ?: listOf()
            val hasCreateOrderPermission = permissions?.createOrder.orFalse()
            val hasPayTipsPermission = permissions?.payTips.orFalse()
            // Falls back to "ru" when the server sends no language.
            val lang = value.lang ?: "ru"
            // Uses a fixed login URL when the server sends none.
            val loginUrl = value.loginUrl ?: "https://my.courier.example/login"
            val country = value.country
            val survey = value.survey?.let { survey ->
                Survey(
                    survey.surveyUrl ?: "",
                    survey.surveyText ?: "",
                    survey.surveyImg ?: ""
                )
            }
            // A dto with only one of url and imageUrl yields null rather than a JalleRa with a
            // missing field.
            val jalleRa = value.jalleRa?.let { dto ->
                if (dto.url != null && dto.imageUrl != null) {
                    JalleRa(
                        dto.url,
                        dto.imageUrl
                    )
                } else {
                    null
                }
            }
            // Arguments are positional, so their order must match the Profile constructor; phone
            // is passed before email here.
            return Profile(
                id,
                phone,
                email,
                pushEnabled,
                address,
                needSignAgreement,
                firstName,
                lastName,
                Permissions(
                    hasCreateOrderPermission, hasPayTipsPermission
                ),
                lang,
                loginUrl,
                advertisingPushEnabled,
                survey,
                country,
                jalleRa,
            )
        }
    }

    /**
     * Sends only the receive-push flag; the returned profile goes through the same mapping as
     * fetchProfile.
     */
    suspend fun updateSubscription(enabled: Boolean): Profile {
        val changeProfile = ChangeProfileRequest(receivePushEnabled = enabled)
        val newProfile = api.updateProfile(changeProfile)
        return mapProfile(newProfile)
    }

    suspend fun updateMarketing(enabled: Boolean): Profile {
        val changeProfile = ChangeProfileRequest(advertisingPushEnabled = enabled)
        val newProfile = api.updateProfile(changeProfile)
        return mapProfile(newProfile)
    }

    suspend fun updateName(firstName: String, lastName: String): Profile {
        val changeProfile =
            ChangeProfileRequest(firstName = firstName, lastName = lastName)
        val newProfile = api.updateProfile(changeProfile)
        return mapProfile(newProfile)
    }

    suspend fun fetchProfile(): Profile {
        val dto = api.getProfile()
        val profile = mapProfile(dto)
        return profile
    }

    /**
     * Returns the banner url only when the type is exactly "html"; any other type, such as
     * "image", or a null url gives an empty string.
     */
    suspend fun getBannerHtml(): String {
        val dto = api.getBanner()
        return if (dto.type == "html") {
            dto.url
        } else {
            ""
        } ?: ""
    }
}
