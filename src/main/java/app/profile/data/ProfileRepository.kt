package app.profile.data

import android.content.SharedPreferences
import profile2.ProfileApi
import defaults.AddressFields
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
         * Turns nullable DTO fields into defaults: missing text becomes "", missing flags false, a
         * missing address list empty. The id, permission-free fields advertisingPushEnabled and
         * country pass through unchanged.
         */
        fun mapProfile(value: ProfileDto): Profile {
            val id = value.getId()
            val email = value.getEmail() ?: ""
            val phone = value.getPhone() ?: ""
            // Compared with true so a null flag counts as disabled.
            val pushEnabled = value.getPushEnabled() == true
            val needSignAgreement = AddressFields.orFalse(value.getNeedSignAgreement())
            val firstName = value.getFirstName() ?: ""
            val lastName = value.getLastName() ?: ""
            val permissions = value.getPermissions()
            val advertisingPushEnabled = value.getAdvertisingPushEnabled()
            val address = value.getAddresses()?.let { list ->
                list.map {
                    Address(
                        it.getId() ?: "",
                        it.getName() ?: "",
                        it.getAddress() ?: "",
                        it.getCity() ?: "",
                        AddressFields.orZero(it.getLatitude()),
                        AddressFields.orZero(it.getLongitude()),
                        AddressFields.orFalse(it.getPrimary()),
                        it.getPostcode() ?: "",
                        AddressExtraData(
                            it.getEntrance() ?: "",
                            it.getFloor()?.toIntOrNull() ?: -1,
                            it.getFlat() ?: ""
                        )
                    )
                }
            } ?: listOf()
            // A missing permissions object leaves both permissions false.
            val hasCreateOrderPermission = AddressFields.orFalse(permissions?.getCreateOrder())
            val hasPayTipsPermission = AddressFields.orFalse(permissions?.getPayTips())
            val lang = value.getLang() ?: "ru"
            val loginUrl = value.getLoginUrl() ?: "https://my.courier.example/login"
            val country = value.getCountry()
            val survey = value.getSurvey()?.let { survey ->
                Survey(
                    survey.getSurveyUrl() ?: "",
                    survey.getSurveyText() ?: "",
                    survey.getSurveyImg() ?: ""
                )
            }
            // The banner is kept only when both links are present; otherwise the profile gets
            // null.
            val jalleRa = value.getJalleRa()?.let { dto ->
                if (dto.getUrl() != null && dto.getImageUrl() != null) {
                    JalleRa(
                        dto.getUrl(),
                        dto.getImageUrl()
                    )
                } else {
                    null
                }
            }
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
     * Each update names only the field it changes and returns the server's response mapped to a
     * Profile.
     */
    suspend fun updateSubscription(enabled: Boolean): Profile {
        val changeProfile = ChangeProfileRequest(pushEnabled = enabled)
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
     * Only a banner of type "html" yields its url; any other type, or a null url, gives "".
     */
    suspend fun getBannerHtml(): String {
        val dto = api.getBanner()
        return if (dto.getType() == "html") {
            dto.getUrl()
        } else {
            ""
        } ?: ""
    }
}
