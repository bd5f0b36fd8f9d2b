/*
 * Converts ServiceErrorWrapper to and from JSON with Moshi, enforcing a non-null serviceError. One
 * String adapter is resolved from Moshi at construction and reused for reading and writing. Keys
 * are matched against a single-entry options table, and every other key is skipped.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.errors

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ServiceErrorWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceErrorWrapper>() {
  private val options: Options = Options.of("serviceError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceError")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ServiceErrorWrapper").append(')')
    }

  /**
   * There are two distinct failures. {"serviceError":null} throws unexpectedNull inside the loop,
   * while {} throws missingProperty only after endObject. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ServiceErrorWrapper {
    var serviceError: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serviceError = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceError",
              "serviceError", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceErrorWrapper(
        serviceError = serviceError ?: throw Util.missingProperty("serviceError", "serviceError",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceErrorWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The serviceError value is non-null here, so the output is always {"serviceError":"..."} with
    // a string value.
    writer.beginObject()
    writer.name("serviceError")
    stringAdapter.toJson(writer, value_.serviceError)
    writer.endObject()
  }
}
