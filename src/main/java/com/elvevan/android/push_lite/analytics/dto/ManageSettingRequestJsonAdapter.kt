package com.elvevan.android.push_lite.analytics.dto

import gl.JsonAdapter
import gl.JsonReader
import gl.JsonWriter
import gl.Moshi
import hl.Util

internal class ManageSettingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManageSettingRequest>() {
    /**
     * "pushDeviceInfo" is at index 0, matching the single branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushDeviceInfo")

    private val pushDeviceAnalyticsInfoDtoAdapter: JsonAdapter<PushDeviceAnalyticsInfoDto> =
        moshi.adapter(
            PushDeviceAnalyticsInfoDto::class.java,
            emptySet(),
            "pushDeviceInfo"
        )

    override fun toJson(writer: JsonWriter, value_: ManageSettingRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.q("pushDeviceInfo")
        pushDeviceAnalyticsInfoDtoAdapter.toJson(writer, value_.pushDeviceInfo)
        writer.j()
    }

    override fun fromJson(reader: JsonReader): ManageSettingRequest {
        reader.c()

        var pushDeviceInfo: PushDeviceAnalyticsInfoDto? = null

        while (reader.o()) {
            when (reader.f0(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    // A null from the nested adapter throws here, so the local is never set to
                    // null explicitly.
                    pushDeviceInfo = pushDeviceAnalyticsInfoDtoAdapter.fromJson(reader)
                        ?: throw Util.l(
                            "pushDeviceInfo",
                            "pushDeviceInfo",
                            reader
                        )
                }
            }
        }

        reader.h()

        // If the key never appeared, the local is still null and construction throws, so
        // pushDeviceInfo is required.
        return ManageSettingRequest(
            pushDeviceInfo = pushDeviceInfo
                ?: throw Util.g(
                    "pushDeviceInfo",
                    "pushDeviceInfo",
                    reader
                )
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${ManageSettingRequest::class.java.simpleName})"
}
