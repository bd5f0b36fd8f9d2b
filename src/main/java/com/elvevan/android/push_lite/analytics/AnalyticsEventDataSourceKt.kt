/*
 * Converts the device info model into the request DTOs used by the analytics API.
 */
@file:JvmName("AnalyticsEventDataSourceKt")

package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel
import com.elvevan.android.push_lite.analytics.dto.ManageSettingRequest
import com.elvevan.android.push_lite.analytics.dto.PushDeviceAnalyticsInfoDto

/**
 * Settings requests carry the same device payload that accompanies each event, nested under
 * pushDeviceInfo.
 */
internal fun PushDeviceInfoModel.toManageSettingRequest(): ManageSettingRequest =
        ManageSettingRequest(pushDeviceInfo = toPushDeviceInfo())

/**
 * Copies the five fields one to one; nothing is renamed, checked or defaulted.
 */
internal fun PushDeviceInfoModel.toPushDeviceInfo(): PushDeviceAnalyticsInfoDto =
        PushDeviceAnalyticsInfoDto(appPackage = this.appPackage,
                                   deviceUid = this.deviceUid,
                                   platform = this.platform,
                                   providerUid = this.providerUid,
                                   deviceAddress = this.deviceAddress)
