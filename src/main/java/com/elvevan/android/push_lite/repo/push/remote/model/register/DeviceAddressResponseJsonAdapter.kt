/*
 * Converts DeviceAddressResponse to and from a JSON object with the keys "deviceAddress" and
 * "devicePubKey", handing each value to a Moshi adapter looked up once per instance. fromJson
 * gathers both values in locals while it scans keys in any order, then builds the object after
 * endObject. A null address fails at once, but a missing address is detected only after the whole
 * object is read. toJson always writes both keys in a fixed order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.register

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceAddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceAddressResponse>() {

    /**
     * These positions are the indices selectName returns: 0 for "deviceAddress", 1 for
     * "devicePubKey", -1 for anything else.
     */
    private val options = JsonReader.Options.of("deviceAddress", "devicePubKey")
    private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> = moshi.adapter(
        DeviceAddressWrapper::class.java,
        emptySet(),
        "deviceAddressWrapper",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "devicePubKey",
    )

    override fun fromJson(reader: JsonReader): DeviceAddressResponse {
        var deviceAddressWrapper: DeviceAddressWrapper? = null
        var devicePubKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceAddressWrapper = deviceAddressWrapperAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deviceAddressWrapper",
                        "deviceAddress",
                        reader,
                    )
                // An absent or null public key leaves devicePubKey null without any error.
                1 -> devicePubKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are discarded, name then value, so extra fields in the input do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceAddressResponse(
            deviceAddressWrapper
                ?: throw Util.missingProperty(
                    "deviceAddressWrapper",
                    "deviceAddress",
                    reader,
                ),
            devicePubKey,
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceAddress")
        deviceAddressWrapperAdapter.toJson(writer, value.deviceAddressWrapper)
        writer.name("devicePubKey")
        nullableStringAdapter.toJson(writer, value.devicePubKey)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: a 21-character prefix, a 21-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeviceAddressResponse").append(')')
    }
}
