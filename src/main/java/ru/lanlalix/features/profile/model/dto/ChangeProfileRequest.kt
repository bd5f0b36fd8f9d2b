/*
 * Gson request body for changing profile settings; every field is optional, and some Kotlin names
 * differ from the JSON keys, such as receivePushEnabled sent as pushEnabled.
 */
package ru.lanlalix.features.profile.model.dto

import com.google.gson.annotations.SerializedName

data class ChangeProfileRequest(
    @SerializedName("pushEnabled")
    val receivePushEnabled: Boolean? = null,
    @SerializedName("nameFirst")
    val firstName: String? = null,
    @SerializedName("nameLast")
    val lastName: String? = null,
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("advertisingPushEnabled")
    val advertisingPushEnabled: Boolean? = null
) {
}
