/*
 * Reads a JSON object into a DictEntry and writes one back as an object with "key" and "value".
 * Reading matches each name against a fixed option table and collects the two strings as it goes.
 * Any absence is checked only after the whole object has been read.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi's adapter for [DictEntry], found by name through its @JsonClass: both keys are required,
 * unknown keys are skipped.
 */
internal class DictEntryJsonAdapter(moshi: Moshi) : JsonAdapter<DictEntry>() {
    /**
     * selectName returns each name's position in this table, so the order here must match the 0
     * and 1 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DictEntry)"

    override fun fromJson(reader: JsonReader): DictEntry {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. If the same name appears twice, the later
                // value wins.
                0 -> key = stringAdapter.fromJson(reader) ?: throw JsonDataException("key was null at ${reader.path}")
                1 -> value = stringAdapter.fromJson(reader) ?: throw JsonDataException("value was null at ${reader.path}")
                else -> {
                    // The name and then its value must both be skipped, or the reader would be
                    // left inside the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only once the object is closed, so a missing field is reported at the object's
        // path.
        return DictEntry(
            key ?: throw JsonDataException("Required key missing at ${reader.path}"),
            value ?: throw JsonDataException("Required value missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: DictEntry?) {
        // A null entry can't be written here. Callers that allow null need the nullSafe wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
