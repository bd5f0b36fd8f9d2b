package com.elvevan.android.push_lite.analytics.dto

import gl.JsonAdapter
import gl.JsonReader
import gl.JsonWriter
import gl.Moshi
import hl.Util

internal class ManageSettingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManageSettingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceSettings")

    private val deviceSettingsDtoAdapter: JsonAdapter<DeviceSettingsDto> = moshi.adapter(
        DeviceSettingsDto::class.java,
        emptySet(),
        "deviceSettings"
    )

    override fun toJson(writer: JsonWriter, value_: ManageSettingResponse?) {
        // A null response is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.q("deviceSettings")
        deviceSettingsDtoAdapter.toJson(writer, value_.deviceSettings)
        writer.j()
    }

    override fun fromJson(reader: JsonReader): ManageSettingResponse {
        reader.c()

        var deviceSettingsDto: DeviceSettingsDto? = null

        while (reader.o()) {
            when (reader.f0(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    // A null deviceSettings value throws here rather than being kept.
                    deviceSettingsDto = deviceSettingsDtoAdapter.fromJson(reader)
                        ?: throw Util.l("deviceSettings", "deviceSettings", reader)
                }
            }
        }

        reader.h()

        // A response without a deviceSettings key throws instead of falling back to defaults; only
        // the fields inside DeviceSettingsDto have defaults.
        return ManageSettingResponse(
            deviceSettings = deviceSettingsDto
                ?: throw Util.g("deviceSettings", "deviceSettings", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${ManageSettingResponse::class.java.simpleName})"
}
