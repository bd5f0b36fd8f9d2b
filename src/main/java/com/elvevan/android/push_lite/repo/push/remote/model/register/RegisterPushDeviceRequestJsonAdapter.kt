/*
 * Converts RegisterPushDeviceRequest to and from a JSON object with the keys "deviceAddress" and
 * "pushDeviceInfo", using one Moshi adapter per nested type. Here the address is optional and the
 * device info is required, the reverse of DeviceAddressResponseJsonAdapter. fromJson fills locals
 * while it scans keys in any order, skips unknown keys and builds the request only after
 * endObject. Error messages name both the Kotlin property pushDeviceAnalyticsInfoDto and the JSON
 * key pushDeviceInfo.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.register

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushDeviceInfoDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterPushDeviceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterPushDeviceRequest>() {

    /**
     * selectName returns 0 for "deviceAddress", 1 for "pushDeviceInfo" and -1 for any other key.
     */
    private val options = JsonReader.Options.of("deviceAddress", "pushDeviceInfo")
    private val nullableDeviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper?> = moshi.adapter(
        DeviceAddressWrapper::class.java,
        emptySet(),
        "deviceAddress",
    )
    private val pushDeviceInfoDtoAdapter: JsonAdapter<PushDeviceInfoDto> = moshi.adapter(
        PushDeviceInfoDto::class.java,
        emptySet(),
        "pushDeviceAnalyticsInfoDto",
    )

    override fun fromJson(reader: JsonReader): RegisterPushDeviceRequest {
        var deviceAddress: DeviceAddressWrapper? = null
        var pushDeviceInfo: PushDeviceInfoDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a null or absent address is allowed and goes
                // straight to the constructor.
                0 -> deviceAddress = nullableDeviceAddressWrapperAdapter.fromJson(reader)
                1 -> pushDeviceInfo = pushDeviceInfoDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pushDeviceAnalyticsInfoDto",
                        "pushDeviceInfo",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "pushDeviceInfo" never appeared, missingProperty throws here, after the whole object
        // has been consumed.
        return RegisterPushDeviceRequest(
            deviceAddress,
            pushDeviceInfo
                ?: throw Util.missingProperty(
                    "pushDeviceAnalyticsInfoDto",
                    "pushDeviceInfo",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterPushDeviceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceAddress")
        nullableDeviceAddressWrapperAdapter.toJson(writer, value.deviceAddress)
        writer.name("pushDeviceInfo")
        pushDeviceInfoDtoAdapter.toJson(writer, value.pushDeviceAnalyticsInfoDto)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: a 21-character prefix, a 25-character class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RegisterPushDeviceRequest").append(')')
    }
}
