/*
 * Flat record of device and app details: nullable text fields plus one non-null notification-alert
 * flag.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.external

data class PushDeviceInfoExternal(
    val deviceAddress: String?,
    val deviceUID: String?,
    val deviceName: String?,
    val systemName: String?,
    val appPackage: String?,
    val locale: String?,
    val timezone: String?,
    val notificationAlertAllowed: Boolean,
)
