/*
 * Login request body: app package, device address, device UID, device name and system name are
 * required, while subscriber ids, locale, timezone and the alert flag may be null.
 */
package com.elvevan.android.push_x.auth.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginDto(
    val subscriberId: String?,
    val subscriberIdType: String?,
    val appPackage: String,
    val deviceAddress: String,
    val deviceUID: String,
    val deviceName: String,
    val systemName: String,
    val locale: String?,
    val timezone: String?,
    val notificationAlertAllowed: Boolean?
)
