/*
 * Converts ExceptionDto to and from a JSON object whose only recognised key is "values", a list of
 * ValueDto read and written through a list adapter that Moshi supplies. fromJson walks the
 * object's keys, decodes "values" and skips every other key, then fails if the list was never
 * seen; toJson writes the one key.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExceptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExceptionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("values")

    /**
     * Looked up once per adapter instance and reused on every call; the trailing "values" is the
     * field name Moshi uses in its error messages.
     */
    private val listOfValueDtoAdapter: JsonAdapter<List<ValueDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ValueDto::class.java,
        ),
        emptySet(),
        "values",
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("ExceptionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ExceptionDto {
        var values: List<ValueDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for "values") or -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> {
                    values = listOfValueDtoAdapter.fromJson(reader)
                    if (values == null) {
                        // An explicit JSON null is rejected here, while a key that is absent is
                        // only caught after the loop; if the key repeats, the last list read wins.
                        throw Util.unexpectedNull("values", "values", reader)
                    }
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"other":1} leaves values null, so missingProperty throws instead of
        // building an object.
        return ExceptionDto(
            values = values ?: throw Util.missingProperty("values", "values", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExceptionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        listOfValueDtoAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
