/*
 * Converts MarkMessageAsReadRequest to and from a JSON object with Moshi. fromJson matches each
 * key to an index through options and hands the value to the nested adapter for its type. It
 * builds the object only after the closing brace, so key order in the JSON does not matter. Both
 * fields are required: an explicit null throws as soon as it is read, and a missing key throws
 * once the object ends.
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

class MarkMessageAsReadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarkMessageAsReadRequest>() {
    /**
     * selectName returns a position in this list, so the 0 and 1 branches in fromJson depend on
     * this order.
     */
    private val options: Options = Options.of("deviceAddress",
        "readMessageId")

    /**
     * Nested adapters are looked up once, when the adapter is constructed, and reused on every
     * call; the last argument is the field name Moshi uses if the lookup fails.
     */
    private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
        moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "readMessageId")

    /**
     * The capacity of 46 is exactly the result's length: 21 characters for
     * "GeneratedJsonAdapter(", 24 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("MarkMessageAsReadRequest").append(')') }

    override fun fromJson(reader: JsonReader): MarkMessageAsReadRequest {
        // Both fields stay null until their key is seen, which lets the checks after endObject
        // tell a missing key from a present one.
        var deviceAddress: DeviceAddressWrapper? = null
        var readMessageId: List<String>? = null
        reader.beginObject() 
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                0 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deviceAddress", "deviceAddress", reader) 
                1 -> readMessageId = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("readMessageId", "readMessageId", reader) 
                -1 -> { 
                    reader.skipName()
                    reader.skipValue()
                }
            }
        } 
        reader.endObject() 
        // For example, {"readMessageId":[]} with no deviceAddress gets here and throws
        // missingProperty; an empty list itself is accepted.
        return MarkMessageAsReadRequest(
            deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress",
                "deviceAddress", reader), 
            readMessageId = readMessageId ?: throw Util.missingProperty("readMessageId",
                "readMessageId", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadRequest?) {
        // A null top-level value is rejected here; writing nulls needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, using the same names fromJson reads, so a written
        // object reads back unchanged.
        writer.beginObject() 
        writer.name("deviceAddress")
        deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
        writer.name("readMessageId")
        listOfStringAdapter.toJson(writer, value_.readMessageId)
        writer.endObject() 
    }
}
