/*
 * Serializes ManageSettingRequest as a JSON object with the single key "pushDeviceInfo", whose
 * value is handled by a nested adapter from the Moshi instance. toJson refuses a null request and
 * always writes that key. fromJson skips unknown keys and requires the key to be present with a
 * non-null value.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ManageSettingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManageSettingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pushDeviceInfo")

    private val pushDeviceAnalyticsInfoDtoAdapter: JsonAdapter<PushDeviceAnalyticsInfoDto> =
        moshi.adapter(
            PushDeviceAnalyticsInfoDto::class.java,
            emptySet(),
            "pushDeviceInfo"
        )

    override fun toJson(writer: JsonWriter, value_: ManageSettingRequest?) {
        // Throwing here keeps null handling out of this adapter; nullable use requires nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("pushDeviceInfo")
        pushDeviceAnalyticsInfoDtoAdapter.toJson(writer, value_.pushDeviceInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ManageSettingRequest {
        reader.beginObject()

        var pushDeviceInfo: PushDeviceAnalyticsInfoDto? = null

        while (reader.hasNext()) {
            // selectName yields 0 only for "pushDeviceInfo" and -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value fails immediately at its own position, whereas a missing key is
                    // detected only after the whole object has been read.
                    pushDeviceInfo = pushDeviceAnalyticsInfoDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pushDeviceInfo",
                            "pushDeviceInfo",
                            reader
                        )
                }
            }
        }

        reader.endObject()

        // For example, {} or {"other":1} ends the loop with pushDeviceInfo still null, so
        // missingProperty is thrown instead of a request being built.
        return ManageSettingRequest(
            pushDeviceInfo = pushDeviceInfo
                ?: throw Util.missingProperty(
                    "pushDeviceInfo",
                    "pushDeviceInfo",
                    reader
                )
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${ManageSettingRequest::class.java.simpleName})"
}
