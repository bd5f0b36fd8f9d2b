/*
 * Maps a PushDeviceInfo into the flat PushDeviceInfoExternal, renaming fields and adding the
 * device address the caller supplies.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.external

import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo
import com.elvevan.android.push_lite.utils.getTimeZone

/**
 * timezone comes from getTimeZone() at call time, not from the receiver.
 */
fun PushDeviceInfo.toExternal(deviceAddress: String?) = PushDeviceInfoExternal(
    deviceAddress = deviceAddress,
    deviceUID = deviceUid,
    deviceName = deviceName,
    systemName = osName,
    appPackage = appPackage,
    locale = locale,
    timezone = getTimeZone(),
    notificationAlertAllowed = areNotificationsEnabled,
)
