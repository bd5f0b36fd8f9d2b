/*
 * Maps the JSON object {"deviceSettings": {...}} to ManageSettingResponse and back, handing the
 * inner object to the DeviceSettingsDto adapter obtained from Moshi. Unknown top-level keys are
 * skipped. The "deviceSettings" key is required and must not be null.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ManageSettingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManageSettingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceSettings")

    /**
     * Obtained once at construction and reused for every read and write.
     */
    private val deviceSettingsDtoAdapter: JsonAdapter<DeviceSettingsDto> = moshi.adapter(
        DeviceSettingsDto::class.java,
        emptySet(),
        "deviceSettings"
    )

    override fun toJson(writer: JsonWriter, value_: ManageSettingResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("deviceSettings")
        // Writes the nested settings object in place, so the output looks like
        // {"deviceSettings":{"sendRemoteEvents":true}}.
        deviceSettingsDtoAdapter.toJson(writer, value_.deviceSettings)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ManageSettingResponse {
        reader.beginObject()

        var deviceSettingsDto: DeviceSettingsDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null "deviceSettings" throws here. A repeated key keeps the
                    // last value.
                    deviceSettingsDto = deviceSettingsDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceSettings", "deviceSettings", reader)
                }
            }
        }

        reader.endObject()

        // If the key never appeared, the response cannot be built, so missingProperty is thrown
        // after the object has been closed.
        return ManageSettingResponse(
            deviceSettings = deviceSettingsDto
                ?: throw Util.missingProperty("deviceSettings", "deviceSettings", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${ManageSettingResponse::class.java.simpleName})"
}
