/*
 * Implements EventRepo by passing each call straight to the injected data source, with no caching,
 * retries or mapping, so results and failures reach callers exactly as the data source returns
 * them.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.model.DeviceSettingsModel
import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel

internal class EventRepoDefault(
    private val dataSource: AnalyticsEventDataSource,
) : EventRepo {

    override suspend fun manageSettings(deviceInfo: PushDeviceInfoModel): Result<DeviceSettingsModel> {
        return dataSource.manageSettings(deviceInfo)
    }

    override suspend fun sentEvent(event: AnalyticsEvent, deviceInfo: PushDeviceInfoModel): Result<Ok> {
        return dataSource.sentEvent(event, deviceInfo)
    }
}
