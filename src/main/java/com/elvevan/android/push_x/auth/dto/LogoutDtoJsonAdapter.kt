/*
 * Converts LogoutDto to and from a JSON object with Moshi, using one String adapter for every
 * property. fromJson fills five local slots in any key order and skips unknown keys. After the
 * object closes, it throws for any slot still empty. toJson writes the five properties in
 * declaration order.
 */
package com.elvevan.android.push_x.auth.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [LogoutDto] (generateAdapter = true).
 */
class LogoutDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutDto>() {
  /**
   * selectName returns indices 0 to 4, which map to the when branches below in this same order.
   */
  private val options: Options = Options.of("appPackage", "deviceAddress",
      "deviceUID", "subscriberId", "subscriberIdType")

  /**
   * All five properties are required, so one non-null String adapter serves them all.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appPackage")

  override fun fromJson(reader: JsonReader): LogoutDto? {
    reader.beginObject()
    var appPackage: String? = null
    var deviceAddress: String? = null
    var deviceUID: String? = null
    var subscriberId: String? = null
    var subscriberIdType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike in LoginDto, subscriberId and subscriberIdType are required here, so a JSON null
        // for either of them throws.
        0 -> appPackage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appPackage",
            "appPackage", reader)
        1 -> deviceAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceAddress",
            "deviceAddress", reader)
        2 -> deviceUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUID", "deviceUID",
            reader)
        3 -> subscriberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberId",
            "subscriberId", reader)
        4 -> subscriberIdType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberIdType",
            "subscriberIdType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, nested or not, are dropped without error.
          reader.skipValue()
        }
      }
    }
    // The required checks run after the closing brace, so an object that lacks "subscriberIdType"
    // throws missingProperty rather than unexpectedNull.
    reader.endObject()
    return LogoutDto(
        appPackage = appPackage ?: throw Util.missingProperty("appPackage", "appPackage", reader),
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress", reader),
        deviceUID = deviceUID ?: throw Util.missingProperty("deviceUID", "deviceUID", reader),
        subscriberId = subscriberId ?: throw Util.missingProperty("subscriberId", "subscriberId", reader),
        subscriberIdType = subscriberIdType ?: throw Util.missingProperty("subscriberIdType", "subscriberIdType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogoutDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is non-null, so all five names and values are always written.
    writer.beginObject()
    writer.name("appPackage")
    stringAdapter.toJson(writer, value_.appPackage)
    writer.name("deviceAddress")
    stringAdapter.toJson(writer, value_.deviceAddress)
    writer.name("deviceUID")
    stringAdapter.toJson(writer, value_.deviceUID)
    writer.name("subscriberId")
    stringAdapter.toJson(writer, value_.subscriberId)
    writer.name("subscriberIdType")
    stringAdapter.toJson(writer, value_.subscriberIdType)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length of the result: 21 characters for the prefix, 9 for LogoutDto
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(capacity = 31) {
      append("GeneratedJsonAdapter(" + "LogoutDto" + ")")
  }

}
