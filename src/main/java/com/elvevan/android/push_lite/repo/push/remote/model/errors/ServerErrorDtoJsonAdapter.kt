/*
 * Converts ServerErrorDto to and from JSON with Moshi, treating both fields as nullable. The
 * constructor resolves a String adapter and a SystemErrorDto adapter from the given Moshi once.
 * fromJson then matches keys by index against a fixed options table, and toJson writes the same
 * two names back in a fixed order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ServerErrorDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServerErrorDto>() {
  /**
   * selectName returns the position in this list, 0 for serviceError and 1 for systemError, so the
   * when branches below must follow this order.
   */
  private val options: Options = Options.of("serviceError", "systemError")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "serviceError")

  private val nullableSystemErrorDtoAdapter: JsonAdapter<SystemErrorDto?> =
      moshi.adapter(SystemErrorDto::class.java, emptySet(), "systemError")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServerErrorDto").append(')')
    }

  /**
   * Missing keys and explicit JSON nulls both leave a field null, so {} parses to
   * ServerErrorDto(null, null) instead of failing. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ServerErrorDto {
    var serviceError: String? = null
    var systemError: SystemErrorDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> serviceError = nullableStringAdapter.fromJson(reader)
        1 -> systemError = nullableSystemErrorDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerErrorDto(
        serviceError = serviceError,
        systemError = systemError
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServerErrorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written. An absent field comes out as a JSON null rather than being
    // left out.
    writer.beginObject()
    writer.name("serviceError")
    nullableStringAdapter.toJson(writer, value_.serviceError)
    writer.name("systemError")
    nullableSystemErrorDtoAdapter.toJson(writer, value_.systemError)
    writer.endObject()
  }
}
