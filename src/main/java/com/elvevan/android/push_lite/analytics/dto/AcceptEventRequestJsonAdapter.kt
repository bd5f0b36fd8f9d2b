/*
 * Converts AcceptEventRequest to and from a JSON object with the keys "event" and
 * "pushDeviceInfo", handing each value to a nested adapter taken from the Moshi instance at
 * construction. Writing always emits both keys in that fixed order. Reading accepts the keys in
 * any order and skips unknown ones. It throws if either key is missing or holds null.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.elvevan.android.push_lite.analytics.dto.event.EventDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AcceptEventRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptEventRequest>() {
    /**
     * The order of names fixes the indices selectName returns: 0 means "event" and 1 means
     * "pushDeviceInfo", which must match the branches in fromJson.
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
        // A null request is refused rather than written as JSON null, so callers that need nulls
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("event")
        eventDtoAdapter.toJson(writer, value_.event)
        writer.name("pushDeviceInfo")
        pushDeviceAnalyticsInfoDtoAdapter.toJson(writer, value_.pushDeviceInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AcceptEventRequest {
        reader.beginObject()

        var eventDto: EventDto? = null
        var pushDeviceInfo: PushDeviceAnalyticsInfoDto? = null

        // Each pass consumes one name-value pair, so the loop ends exactly at the closing brace
        // that endObject expects.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be skipped, or the
                    // reader would be left mid-pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws at once. A repeated key simply overwrites the
                    // earlier value.
                    eventDto = eventDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "event",
                        "event",
                        reader
                    )
                }
                1 -> {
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

        // Keys never seen are reported only here, after the object is closed. For example,
        // {"event":{}} alone reaches this point with pushDeviceInfo still null and throws
        // missingProperty for it.
        return AcceptEventRequest(
            event = eventDto ?: throw Util.missingProperty("event", "event", reader),
            pushDeviceInfo = pushDeviceInfo
                ?: throw Util.missingProperty(
                    "pushDeviceInfo",
                    "pushDeviceInfo",
                    reader
                )
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${AcceptEventRequest::class.java.simpleName})"
}
