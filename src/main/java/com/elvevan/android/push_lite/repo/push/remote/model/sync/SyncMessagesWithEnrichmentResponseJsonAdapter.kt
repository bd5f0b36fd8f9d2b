/*
 * Converts SyncMessagesWithEnrichmentResponse to and from JSON with Moshi. The constructor builds
 * four adapters: a nullable Boolean, a nullable String, and two list types. fromJson reads the
 * object key by key, dispatches each value by its index in options and skips unknown keys. No
 * property is required, so an empty object {} yields a response whose fields are all null. toJson
 * writes the same singular key names that fromJson reads, so output parses back into an equal
 * object.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.sync

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PushMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SyncMessagesWithEnrichmentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyncMessagesWithEnrichmentResponse>() {
    /**
     * The indices of these names drive the when branches in fromJson: 0 is needYetAnotherRequest
     * and 4 is needSessionKey. Both lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "needYetAnotherRequest",
        "nextSyncToken",
        "pushMessage",
        "readMessageId",
        "needSessionKey",
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null. The adapter
     * is shared by needYetAnotherRequest and needSessionKey.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "needYetAnotherRequest",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nextSyncToken",
        )

    /**
     * newParameterizedType builds the List<PushMessageDto> type, so Moshi supplies a collection
     * adapter that reads each element through PushMessageDto's own adapter.
     */
    private val nullableListOfPushMessageDtoAdapter: JsonAdapter<List<PushMessageDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PushMessageDto::class.java,
            ),
            emptySet(),
            "pushMessages",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "readMessageIds",
        )

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("SyncMessagesWithEnrichmentResponse")
        append(')')
    }

    /**
     * Unlike the request adapter, this method has no null or missing checks. A field whose key is
     * absent or explicitly null simply stays null.
     */
    override fun fromJson(reader: JsonReader): SyncMessagesWithEnrichmentResponse {
        var needYetAnotherRequest: Boolean? = null
        var nextSyncToken: String? = null
        var pushMessages: List<PushMessageDto>? = null
        var readMessageIds: List<String>? = null
        var needSessionKey: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, so a reply carrying extra
                    // fields still parses.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> needYetAnotherRequest = nullableBooleanAdapter.fromJson(reader)

                1 -> nextSyncToken = nullableStringAdapter.fromJson(reader)

                // The value comes from the JSON key "pushMessage", which fills the plural
                // property.
                2 -> pushMessages = nullableListOfPushMessageDtoAdapter.fromJson(reader)

                3 -> readMessageIds = nullableListOfStringAdapter.fromJson(reader)

                4 -> needSessionKey = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SyncMessagesWithEnrichmentResponse(
            needYetAnotherRequest = needYetAnotherRequest,
            nextSyncToken = nextSyncToken,
            pushMessages = pushMessages,
            readMessageIds = readMessageIds,
            needSessionKey = needSessionKey,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncMessagesWithEnrichmentResponse?) {
        // A null value cannot be written here; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("needYetAnotherRequest")
        nullableBooleanAdapter.toJson(writer, value_.needYetAnotherRequest)
        writer.name("nextSyncToken")
        nullableStringAdapter.toJson(writer, value_.nextSyncToken)
        // The singular key names match those in options, so fromJson can read the output back.
        writer.name("pushMessage")
        nullableListOfPushMessageDtoAdapter.toJson(writer, value_.pushMessages)
        writer.name("readMessageId")
        nullableListOfStringAdapter.toJson(writer, value_.readMessageIds)
        writer.name("needSessionKey")
        nullableBooleanAdapter.toJson(writer, value_.needSessionKey)
        writer.endObject()
    }
}
