/*
 * Sends analytics calls through AnalyticsApi, joining the configured primary server URL with a
 * fixed path for each call and turning the API's Success/Fail result into kotlin.Result. Settings
 * requests and events both carry the device info as converted by toManageSettingRequest and
 * toPushDeviceInfo.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.EventMapper.mapToEventDto
import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.model.DeviceSettingsModel
import com.elvevan.android.push_lite.analytics.data.model.PushDeviceInfoModel
import com.elvevan.android.push_lite.analytics.dto.AcceptEventRequest
import com.elvevan.android.push_lite.repo.config.NetworkConfiguration
import com.elvevan.android.push_lite.repo.push.arch.Result

internal class AnalyticsEventDataSourceDefault(
        val api: AnalyticsApi,
        val networkConfiguration: NetworkConfiguration,
) : AnalyticsEventDataSource {

    /**
     * Only sendRemoteEvents is kept from the response; a Fail becomes a failure carrying its cause
     * unchanged.
     */
    override suspend fun manageSettings(deviceInfo: PushDeviceInfoModel): kotlin.Result<DeviceSettingsModel> =
        when (val result =
                api.manageSettings("${networkConfiguration.primaryServerUrl}/device-analytic/manageSettings",
                                   deviceInfo.toManageSettingRequest())) {
            is Result.Success -> kotlin.Result.success(DeviceSettingsModel(result.value.deviceSettings.sendRemoteEvents))
            is Result.Fail -> kotlin.Result.failure(result.cause)
        }

    /**
     * The event is mapped to its DTO by EventMapper and sent together with the device info; the
     * API's success holds only Unit, so success is reported as a new Ok.
     */
    override suspend fun sentEvent(event: AnalyticsEvent, deviceInfo: PushDeviceInfoModel): kotlin.Result<Ok> =
        when (val result =
                api.acceptEvent("${networkConfiguration.primaryServerUrl}/device-analytic/acceptEvent",
                                AcceptEventRequest(event.mapToEventDto(), deviceInfo.toPushDeviceInfo()))) {
            is Result.Success -> kotlin.Result.success(Ok())

            is Result.Fail -> kotlin.Result.failure(result.cause)
        }

    companion object {
        const val TAG = "push_lite.analytics"
    }
}
