/*
 * Repository contract for analytics, offering the same two operations as AnalyticsEventDataSource:
 * fetching device settings and sending an event, each returning kotlin.Result.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.model.DeviceSettingsModel
import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel

internal interface EventRepo {
    suspend fun manageSettings(deviceInfo: PushDeviceInfoModel): Result<DeviceSettingsModel>

    suspend fun sentEvent(event: AnalyticsEvent, deviceInfo: PushDeviceInfoModel): Result<Ok>
}
