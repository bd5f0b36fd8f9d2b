package com.elvevan.android.push_lite.analytics.dto

import com.elvevan.android.push_lite.analytics.dto.event.EventDto
import gl.JsonAdapter
import gl.JsonReader
import gl.JsonWriter
import gl.Moshi
import hl.Util

internal class AcceptEventRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptEventRequest>() {
    /**
     * Name order sets the branch numbers below: "event" is 0 and "pushDeviceInfo" is 1, so
     * reordering these names changes which branch reads which field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "pushDeviceInfo")

    private val eventDtoAdapter: JsonAdapter<EventDto> =
        moshi.adapter(
            EventDto::class.java,
            emptySet(),
            "event"
        )

    private val pushDeviceAnalyticsInfoDtoAdapter: JsonAdapter<PushDeviceAnalyticsInfoDto> =
        moshi.adapter(
            PushDeviceAnalyticsInfoDto::class.java,
            emptySet(),
            "pushDeviceInfo"
        )

    override fun toJson(writer: JsonWriter, value_: AcceptEventRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.q("event")
        eventDtoAdapter.toJson(writer, value_.event)
        writer.q("pushDeviceInfo")
        pushDeviceAnalyticsInfoDtoAdapter.toJson(writer, value_.pushDeviceInfo)
        writer.j()
    }

    override fun fromJson(reader: JsonReader): AcceptEventRequest {
        reader.c()

        // Both stay null until their key is read; a repeated key overwrites the earlier value.
        var eventDto: EventDto? = null
        var pushDeviceInfo: PushDeviceAnalyticsInfoDto? = null

        while (reader.o()) {
            when (reader.f0(options)) {
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
                0 -> {
                    // A null from the nested adapter throws here instead of being stored.
                    eventDto = eventDtoAdapter.fromJson(reader) ?: throw Util.l(
                        "event",
                        "event",
                        reader
                    )
                }
                1 -> {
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

        // A key that never appeared leaves its local null, so construction throws; both fields are
        // required.
        return AcceptEventRequest(
            event = eventDto ?: throw Util.g("event", "event", reader),
            pushDeviceInfo = pushDeviceInfo
                ?: throw Util.g(
                    "pushDeviceInfo",
                    "pushDeviceInfo",
                    reader
                )
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${AcceptEventRequest::class.java.simpleName})"
}
