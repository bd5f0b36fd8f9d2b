/*
 * Logout request body; all five fields are non-null strings identifying the app, the device and
 * the subscriber.
 */
package com.elvevan.android.push_x.auth.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutDto(
    val appPackage: String,
    val deviceAddress: String,
    val deviceUID: String,
    val subscriberId: String,
    val subscriberIdType: String
)
