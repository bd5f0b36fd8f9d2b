/*
 * Maps SyncMessagesResponse to and from JSON with five keys, delegating values to Boolean, String
 * and two List adapters fetched from Moshi on construction. Because every property is nullable,
 * fromJson never rejects a missing or null key, so an empty object {} yields a response with all
 * five fields null. Unknown keys are skipped, and a repeated key keeps its last value. toJson
 * writes the keys in a fixed order and rejects only a null response itself.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SyncMessagesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncMessagesResponse>() {
    /**
     * Entries use the JSON names, so index 2 is pushMessage and index 3 is readMessageId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("needYetAnotherRequest",
            "nextSyncToken", "pushMessage", "readMessageId", "needSessionKey")

    /**
     * Built on the boxed Boolean type so it can return null. It is shared by needYetAnotherRequest
     * and needSessionKey.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "needYetAnotherRequest")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextSyncToken")

    /**
     * The element type is passed through Types.newParameterizedType, because List<PushMessageDto>
     * cannot be named as a plain class at runtime.
     */
    private val nullableListOfPushMessageDtoAdapter: JsonAdapter<List<PushMessageDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PushMessageDto::class.java),
                    emptySet(), "pushMessages")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "readMessageIds")

    override fun toJson(writer: JsonWriter, value_: SyncMessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("needYetAnotherRequest")
        nullableBooleanAdapter.toJson(writer, value_.needYetAnotherRequest)
        writer.name("nextSyncToken")
        nullableStringAdapter.toJson(writer, value_.nextSyncToken)
        writer.name("pushMessage")
        nullableListOfPushMessageDtoAdapter.toJson(writer, value_.pushMessages)
        writer.name("readMessageId")
        nullableListOfStringAdapter.toJson(writer, value_.readMessageIds)
        writer.name("needSessionKey")
        nullableBooleanAdapter.toJson(writer, value_.needSessionKey)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SyncMessagesResponse {
        reader.beginObject()
        var needYetAnotherRequest: Boolean? = null
        var nextSyncToken: String? = null
        var pushMessages: List<PushMessageDto>? = null
        var readMessageIds: List<String>? = null
        var needSessionKey: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> needYetAnotherRequest = nullableBooleanAdapter.fromJson(reader)
                1 -> nextSyncToken = nullableStringAdapter.fromJson(reader)
                // A JSON null or a missing key leaves pushMessages null rather than empty, so
                // readers of the response must handle both.
                2 -> pushMessages = nullableListOfPushMessageDtoAdapter.fromJson(reader)
                3 -> readMessageIds = nullableListOfStringAdapter.fromJson(reader)
                4 -> needSessionKey = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SyncMessagesResponse(
            needYetAnotherRequest = needYetAnotherRequest,
            nextSyncToken = nextSyncToken,
            pushMessages = pushMessages,
            readMessageIds = readMessageIds,
            needSessionKey = needSessionKey
        )
    }

    /**
     * Capacity 42 is 21 for the prefix, 20 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("SyncMessagesResponse")
        append(')')
    }
}
