/*
 * Parses an app id JSON string into AppId, logging and returning null when it is malformed.
 */
@file:JvmName("AppIdKt")

package com.elvevan.android.push_lite.repo.config

import com.elvevan.android.push_lite.logger.Logger
import org.json.JSONException
import org.json.JSONObject

fun parseAppIdString(appId: String): AppId? {
    try {
        val jsonObject = JSONObject(appId)
        if (jsonObject.has("providerUid") && jsonObject.has("tenantUuid")) {
            val providerUid = jsonObject.getString("providerUid")
            val tenantUuid = jsonObject.getString("tenantUuid")
            // Values that are present but empty fall through to the failure log and null.
            if (providerUid.isNotEmpty() && tenantUuid.isNotEmpty()) {
                return AppId(providerUid, tenantUuid)
            }
        }
    } catch (e: JSONException) {
        Logger.e(e, "Error parsing App Id")
    }
    // Also reached after a JSONException, so such input is logged twice.
    Logger.e("Failed to parse malformed App Id: $appId")
    return null
}
