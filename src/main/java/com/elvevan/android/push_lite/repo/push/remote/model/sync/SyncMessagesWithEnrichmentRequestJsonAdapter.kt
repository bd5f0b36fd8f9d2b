/*
 * Converts SyncMessagesWithEnrichmentRequest to and from JSON with Moshi. The constructor builds
 * one adapter per value type from the given Moshi. fromJson then walks the object key by key,
 * matches each key against options and hands the value to the matching adapter. batchSize and
 * deviceAddress must be present and non-null. The four strings may be absent or null. toJson
 * writes all six keys in a fixed order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SyncMessagesWithEnrichmentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyncMessagesWithEnrichmentRequest>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson: 0 is batchSize and 5 is syncToken. Reordering one without the
     * other sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "batchSize",
        "deviceAddress",
        "latitude",
        "longitude",
        "sessionKey",
        "syncToken",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "batchSize",
        )

    private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
        moshi.adapter(
            DeviceAddressWrapper::class.java,
            emptySet(),
            "deviceAddress",
        )

    /**
     * One nullable string adapter serves all four optional strings. "latitude" is only the name
     * reported in its errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "latitude",
        )

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("SyncMessagesWithEnrichmentRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SyncMessagesWithEnrichmentRequest {
        // Every local starts null so that, after the loop, a required key that never appeared can
        // be detected.
        var batchSize: Int? = null
        var deviceAddress: DeviceAddressWrapper? = null
        var latitude: String? = null
        var longitude: String? = null
        var sessionKey: String? = null
        var syncToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, both the name and its value are skipped so the
                    // reader stays on the next key. For example, {"extra":1,"batchSize":5,...}
                    // still parses and ignores "extra".
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    batchSize = intAdapter.fromJson(reader)
                    // An explicit JSON null for batchSize fails here as unexpectedNull. A
                    // batchSize key that is absent altogether fails later as missingProperty.
                    if (batchSize == null) {
                        throw unexpectedNull("batchSize", "batchSize", reader)
                    }
                }

                1 -> {
                    deviceAddress = deviceAddressWrapperAdapter.fromJson(reader)
                    if (deviceAddress == null) {
                        throw unexpectedNull("deviceAddress", "deviceAddress", reader)
                    }
                }

                // If a key repeats, the later value overwrites the earlier one.
                2 -> latitude = nullableStringAdapter.fromJson(reader)

                3 -> longitude = nullableStringAdapter.fromJson(reader)

                4 -> sessionKey = nullableStringAdapter.fromJson(reader)

                5 -> syncToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The elvis throws run only when a required key was never seen in the object.
        return SyncMessagesWithEnrichmentRequest(
            batchSize = batchSize ?: throw missingProperty("batchSize", "batchSize", reader),
            deviceAddress = deviceAddress ?: throw missingProperty("deviceAddress", "deviceAddress", reader),
            latitude = latitude,
            longitude = longitude,
            sessionKey = sessionKey,
            syncToken = syncToken,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncMessagesWithEnrichmentRequest?) {
        // A null value cannot be written as an object here, so callers that may pass null must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in declaration order. Null strings are still passed to the string
        // adapter, so the writer's own null settings decide whether those keys appear.
        writer.beginObject()
        writer.name("batchSize")
        intAdapter.toJson(writer, value_.batchSize)
        writer.name("deviceAddress")
        deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("sessionKey")
        nullableStringAdapter.toJson(writer, value_.sessionKey)
        writer.name("syncToken")
        nullableStringAdapter.toJson(writer, value_.syncToken)
        writer.endObject()
    }
}
