/*
 * Gson model of the user profile, with nested addresses, permissions, survey and jalleRa objects;
 * most fields are nullable.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName
import ru.lanlalix.data.JalleRaDto
import ru.lanlalix.features.profile.address.data.dto.AddressDto

data class ProfileDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("nameFirst")
    val firstName: String?,
    @SerializedName("nameLast")
    val lastName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("receivePushEnabled")
    val pushEnabled: Boolean?,
    @SerializedName("addresses")
    val addresses: List<AddressDto>?,
    @SerializedName("isNeedSignAgreementAndProcessing")
    val needSignAgreement: Boolean?,
    @SerializedName("permissions")
    val permissions: UserPermissionsDto?,
    @SerializedName("lang")
    val lang: String?,
    @SerializedName("myDpdLegalEntityLoginUrl")
    val loginUrl: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("advertisingPushEnabled")
    val advertisingPushEnabled: Boolean?,
    @SerializedName("survey")
    val survey: SurveyDto?,
    @SerializedName("jalleRa")
    val jalleRa: JalleRaDto?,
)
