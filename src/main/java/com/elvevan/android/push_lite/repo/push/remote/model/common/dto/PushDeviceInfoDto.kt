/*
 * Maps a device and its app installation to one JSON object for Moshi: app and OS identity,
 * locale, hardware, notification and power-save state, permissions as dictionary entries, and the
 * push addresses held with each push service. Several Kotlin names differ from their JSON keys
 * (areNotificationsEnabled is "notificationAlertAllowed", launcherName is "launcherBundle"), so a
 * property can be renamed freely, but changing a @Json name changes the JSON format.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.legacy.DictEntry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time. osName and pnsPushAddresses have no default, so JSON
 * missing either fails to parse, while any other absent key falls back to null, 0 or false.
 */
@JsonClass(generateAdapter = true)
data class PushDeviceInfoDto(
    @Json(name = "appPackage") val appPackage: String? = null,
    @Json(name = "appVersion") val appVersion: String? = null,
    @Json(name = "providerUid") val providerUid: String? = null,
    @Json(name = "deviceUid") val deviceUid: String? = null,
    @Json(name = "installationUid") val installationUid: String? = null,
    @Json(name = "osName") val osName: String,
    @Json(name = "locale") val locale: String? = null,
    @Json(name = "deviceModel") val deviceModel: String? = null,
    @Json(name = "deviceName") val deviceName: String? = null,
    @Json(name = "version") val version: String? = null,
    @Json(name = "memorySize") val memorySize: String? = null,
    @Json(name = "apiLevel") val apiLevel: Int = 0,
    @Json(name = "timeZoneUTCOffsetSecond") val timeZoneUTCOffsetSecond: Int = 0,
    @Json(name = "osVersionMajor") val osVersionMajor: Int = 0,
    @Json(name = "osVersionMinor") val osVersionMinor: Int = 0,
    @Json(name = "osVersionPatch") val osVersionPatch: Int = 0,
    @Json(name = "notificationAlertAllowed") val areNotificationsEnabled: Boolean = false,
    @Json(name = "isPowerSaveModeOn") val isPowerSaveModeOn: Boolean = false,
    @Json(name = "pnsPushAddresses")
    val pnsPushAddresses: List<PnsPushAddressDto>,
    @Json(name = "permissions") val permissions: List<DictEntry>? = null,

    @Json(name = "platform") val platform: Int? = null,
    @Json(name = "launcherBundle") val launcherName: String? = null,
    @Json(name = "launcherVersion") val launcherVersion: String? = null,
    @Json(name = "gmsVersion") val googlePlayVersion: String? = null,
    @Json(name = "hmsVersion") val huaweiApiVersion: String? = null,
    @Json(name = "rmsVersion") val rustoreVersion: String? = null
)
