/*
 * Converts SystemErrorDto to and from JSON with Moshi, requiring both errorCode and
 * errorDescription. One String adapter serves both fields. fromJson collects them into nullable
 * locals while scanning keys in any order, and checks that both are present only after the whole
 * object has been read. toJson writes them back in a fixed order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SystemErrorDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SystemErrorDto>() {
  private val options: Options = Options.of("errorCode", "errorDescription")

  /**
   * The "errorCode" argument only labels this adapter, which is reused for errorDescription as
   * well.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SystemErrorDto").append(')')
    }

  /**
   * {"errorCode":"E1"} reads its one key and then throws missingProperty for errorDescription.
   * {"errorCode":null} fails earlier, inside the loop, with unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): SystemErrorDto {
    var errorCode: String? = null
    var errorDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
        }
        1 -> {
          errorDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorDescription", "errorDescription", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SystemErrorDto(
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
        errorDescription = errorDescription ?: throw Util.missingProperty("errorDescription",
          "errorDescription", reader)
    )
  }

  /**
   * A null value throws here instead of writing JSON null. Callers that need null output must wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SystemErrorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    stringAdapter.toJson(writer, value_.errorCode)
    writer.name("errorDescription")
    stringAdapter.toJson(writer, value_.errorDescription)
    writer.endObject()
  }
}
