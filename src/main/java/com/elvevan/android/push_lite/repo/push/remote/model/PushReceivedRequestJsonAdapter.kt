/*
 * Converts PushReceivedRequest to and from a JSON object with Moshi, matching keys by index and
 * delegating each value to the adapter for its type. The property deviceAddressWrapper is read and
 * written under the JSON key "deviceAddress", and error messages name both. All three fields are
 * required: an explicit null throws at once, and a missing key throws once the object ends. Key
 * order in the input does not matter, and unknown keys are skipped.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PushReceivedRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushReceivedRequest>() {
    /**
     * Positions 0, 1 and 2 here are the values selectName returns in fromJson, so the order must
     * match those branches.
     */
    private val options: Options = Options.of("deviceAddress",
        "lib",
        "serverMessageId")

    /**
     * The name passed here is the Kotlin property name, not the JSON key "deviceAddress".
     */
    private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
        moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddressWrapper")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "lib")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "serverMessageId")

    /**
     * 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for "PushReceivedRequest" and 1
     * for ")".
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PushReceivedRequest").append(')') }

    override fun fromJson(reader: JsonReader): PushReceivedRequest {
        var deviceAddressWrapper: DeviceAddressWrapper? = null
        var lib: String? = null
        var serverMessageId: List<String>? = null
        reader.beginObject() 
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                // unexpectedNull receives both the property name and the JSON key, so the message
                // points at the key actually found in the input.
                0 -> deviceAddressWrapper = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deviceAddressWrapper", "deviceAddress", reader) 
                1 -> lib = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lib", "lib",
                        reader) 
                2 -> serverMessageId = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("serverMessageId", "serverMessageId", reader) 
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
            }
        } 
        reader.endObject() 
        // For example, a body holding only lib and serverMessageId gets here and throws
        // missingProperty naming deviceAddressWrapper/deviceAddress.
        return PushReceivedRequest(
            deviceAddressWrapper = deviceAddressWrapper ?: throw
                Util.missingProperty("deviceAddressWrapper", "deviceAddress", reader), 
            lib = lib ?: throw Util.missingProperty("lib", "lib", reader), 
            serverMessageId = serverMessageId ?: throw Util.missingProperty("serverMessageId",
                "serverMessageId", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushReceivedRequest?) {
        // Null is rejected for the top-level value; use the nullSafe() wrapper to write nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() 
        // Written under "deviceAddress", the same key fromJson reads, so the property name never
        // appears in the JSON.
        writer.name("deviceAddress")
        deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddressWrapper)
        writer.name("lib")
        stringAdapter.toJson(writer, value_.lib)
        writer.name("serverMessageId")
        listOfStringAdapter.toJson(writer, value_.serverMessageId)
        writer.endObject() 
    }
}
