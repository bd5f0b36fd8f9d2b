/*
 * Maps the domain PushDeviceInfo to the wire DTO that PushDeviceInfoDtoJsonAdapter serializes.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo

/**
 * Copies fields by name and converts each push address with its own toDto; because permissions is
 * not passed, the DTO's default for it applies.
 */
internal fun PushDeviceInfo.toDto() = PushDeviceInfoDto(
    appPackage = appPackage,
    appVersion = appVersion,
    providerUid = providerUid,
    pnsPushAddresses = pnsPushAddresses.map { it.toDto() },
    deviceUid = deviceUid,
    installationUid = installationUid,
    platform = platform,
    osName = osName,
    osVersionMajor = osVersionMajor,
    osVersionMinor = osVersionMinor,
    osVersionPatch = osVersionPatch,
    locale = locale,
    timeZoneUTCOffsetSecond = timeZoneUTCOffsetSecond,
    memorySize = memorySize,
    version = version,
    apiLevel = apiLevel,
    deviceModel = deviceModel,
    deviceName = deviceName,
    areNotificationsEnabled = areNotificationsEnabled,
    isPowerSaveModeOn = isPowerSaveModeOn,
    launcherName = launcherName,
    launcherVersion = launcherVersion,
    googlePlayVersion = googlePlayVersion,
    huaweiApiVersion = huaweiApiVersion,
    rustoreVersion = rustoreVersion
)
