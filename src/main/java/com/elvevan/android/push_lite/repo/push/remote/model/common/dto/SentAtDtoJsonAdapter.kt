/*
 * Reads and writes SentAtDto as a one-key JSON object of the form {"millis": n}. fromJson skips
 * unknown keys and lets a repeated millis overwrite the earlier one. It fails when the value is
 * null or the key is absent, and toJson rejects a null DTO.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SentAtDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SentAtDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("millis")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "millis")

  /**
   * Capacity 31 is the exact length of the label: 21 for the prefix, 9 for SentAtDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SentAtDto").append(')') }

  override fun  fromJson(reader: JsonReader): SentAtDto {
    var millis: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          millis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("millis", "millis",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent millis throws here, after endObject, so an empty object {} fails instead of
    // defaulting to 0.
    return SentAtDto(
        millis = millis ?: throw Util.missingProperty("millis", "millis", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SentAtDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("millis")
    longAdapter.toJson(writer, value_.millis)
    writer.endObject()
  }
}
