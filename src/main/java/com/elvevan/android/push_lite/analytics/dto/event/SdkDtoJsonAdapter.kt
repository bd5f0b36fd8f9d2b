/*
 * Converts SdkDto to and from a JSON object with the string keys "name" and "version". fromJson
 * fills two nullable locals while walking the keys, skipping any others, then requires both;
 * toJson writes both keys in that order. A single String adapter serves both fields.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SdkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SdkDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "version")

    /**
     * Shared by both fields; "name" is used only as the field name in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("SdkDto").append(')')
    }

    override fun fromJson(reader: JsonReader): SdkDto {
        var name: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "name", 1 is "version", and -1 is any other key, which is skipped along
            // with its value.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        // A JSON null fails at once; a missing key fails only when the object is
                        // built.
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"name":"a"} with no "version" reaches here with version null and throws
        // missingProperty.
        return SdkDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SdkDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
