/*
 * Converts ResetCounterSyncRequest to and from a JSON object with the single key deviceAddress.
 * The nested value goes through a DeviceAddressWrapper adapter that Moshi supplies when this class
 * is built. Reading skips unknown keys but fails when deviceAddress is null or missing, and
 * writing refuses a null request.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetCounterSyncRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetCounterSyncRequest>() {
    /**
     * selectName returns index 0 for deviceAddress and -1 for any name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceAddress")

    private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
        moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

    override fun toJson(writer: JsonWriter, value_: ResetCounterSyncRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceAddress")
        deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ResetCounterSyncRequest {
        reader.beginObject()
        var deviceAddress: DeviceAddressWrapper? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // If deviceAddress appears twice, the last value wins.
                0 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
            }
        }
        reader.endObject()
        // Reaching the end of the object without the key throws missingProperty for deviceAddress.
        return ResetCounterSyncRequest(
                deviceAddress = deviceAddress ?:
                        throw Util.missingProperty("deviceAddress", "deviceAddress", reader)
        )
    }

    /**
     * Capacity 45 equals the text length: 21 for the prefix, 23 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("ResetCounterSyncRequest")
        append(')')
    }
}
