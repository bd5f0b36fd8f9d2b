/*
 * Reads and writes SyncMessagesRequest as a JSON object with four keys, handing each value to an
 * adapter that Moshi supplies when this class is built. fromJson walks the object's names and
 * matches them by index against the options table, skipping any other name. It builds the request
 * once the object ends. batchSize and deviceAddress are mandatory, and the nullable string fields
 * default to null when missing.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncMessagesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncMessagesRequest>() {
    /**
     * Positions 0 to 3 here must stay in step with the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("batchSize", "deviceAddress", "sessionKey", "syncToken")

    /**
     * Uses the primitive int type, matching the non-null batchSize property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "batchSize")

    private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
        moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

    /**
     * This one adapter serves both sessionKey and syncToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sessionKey")

    override fun toJson(writer: JsonWriter, value_: SyncMessagesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batchSize")
        intAdapter.toJson(writer, value_.batchSize)
        writer.name("deviceAddress")
        deviceAddressWrapperAdapter.toJson(writer, value_.deviceAddress)
        writer.name("sessionKey")
        // A null sessionKey or syncToken reaches the writer as a null value. Whether its key then
        // appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.sessionKey)
        writer.name("syncToken")
        nullableStringAdapter.toJson(writer, value_.syncToken)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SyncMessagesRequest {
        reader.beginObject()
        // Kept nullable so the end of fromJson can tell a missing key from a present one.
        var batchSize: Int? = null
        var deviceAddress: DeviceAddressWrapper? = null
        var sessionKey: String? = null
        var syncToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> batchSize = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("batchSize", "batchSize", reader)
                1 -> deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
                // An explicit null and an absent key both leave sessionKey null.
                2 -> sessionKey = nullableStringAdapter.fromJson(reader)
                3 -> syncToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SyncMessagesRequest(
            batchSize = batchSize ?: throw Util.missingProperty("batchSize", "batchSize", reader),
            deviceAddress = deviceAddress ?:
                    throw Util.missingProperty("deviceAddress", "deviceAddress", reader),
            sessionKey = sessionKey,
            syncToken = syncToken
        )
    }

    /**
     * Capacity 41 is 21 for the prefix, 19 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("SyncMessagesRequest")
        append(')')
    }
}
