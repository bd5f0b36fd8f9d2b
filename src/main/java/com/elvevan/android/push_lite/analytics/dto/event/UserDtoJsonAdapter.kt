/*
 * Converts UserDto to and from a JSON object holding one string key, "id". fromJson skips every
 * other key and fails if "id" is null or never appears; toJson writes just that key.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("UserDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UserDto {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "id"; -1 covers every other key.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // Explicit null is rejected here; if "id" repeats, the last value read is
                        // kept.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves id null and throws missingProperty.
        return UserDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
