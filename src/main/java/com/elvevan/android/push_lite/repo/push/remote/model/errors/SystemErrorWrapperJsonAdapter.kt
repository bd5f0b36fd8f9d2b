/*
 * Reads and writes a JSON object whose single key "systemError" holds a SystemErrorDto, handing
 * the nested value to a Moshi adapter resolved once in the constructor. Parsing requires that key
 * with a non-null value, and any other key is skipped.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemErrorWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemErrorWrapper>() {
    /**
     * Index 0 in selectName below refers to "systemError"; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("systemError")
    private val systemErrorDtoAdapter: JsonAdapter<SystemErrorDto> =
            moshi.adapter<SystemErrorDto>(SystemErrorDto::class.java,
            emptySet(), "systemError")

    override fun fromJson(reader: JsonReader): SystemErrorWrapper {
        var systemError: SystemErrorDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null here throws at once, naming the property and the JSON key; if the key
                    // repeats, the last value wins.
                    systemError = systemErrorDtoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("systemError", "systemError", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SystemErrorWrapper(
            systemError = systemError ?: throw Util.missingProperty("systemError",
                    "systemError", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemErrorWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("systemError")
        systemErrorDtoAdapter.toJson(writer, value.systemError)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the output exactly: a 21-character prefix, an 18-character class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SystemErrorWrapper").append(')')
    }
}
